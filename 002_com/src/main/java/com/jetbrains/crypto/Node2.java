/*
 * A chain node holding an index, a hash, a value and a link to the next node. The constructor
 * writes each field through a Field that ArgPacker resolves from a constant and the caller's id,
 * using setInt for ints and set for references.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;

class Node2 {
  int hash;
  int index;
  Object value;

  Node2 next;

  protected Node2(final int index1, final int hash1, final Object value1, final Node2 next1, final long id) {
    try {
      ArgPacker.resolveField(-7177357060746505533L, id).setInt(this, index1);

      ArgPacker.resolveField(-7177740732818156103L, id).setInt(this, hash1);

      ArgPacker.resolveField(-7177789446811240109L, id).set(this, value1);

      ArgPacker.resolveField(-7177461661733929397L, id).set(this, next1);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
