/*
 * Yields one stored element once. A boolean flag set true at construction is what hasNext reports,
 * and next clears it before returning the element, so a later next throws NoSuchElementException.
 * All field access goes through members ArgPacker resolves from constants and an id.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that only allows one item to be iterated.
 * Calling next() after the item has been returned results in a NoSuchElementException.
 */
class SingleUseIterator implements Iterator {
  final Object elem;

  private boolean available;

  SingleUseIterator(final int other, final short bits, final Object elem1, final int store) {
    try {
      long code = (long)other << 32 | (long)bits << 48 >>> 32 | (long)store << 48 >>> 48;
      this.elem = elem1;
      ArgPacker.resolveField(-7781613766054040883L, code).setBoolean(this, true);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasNext() {
    try {
      return ArgPacker.resolveField(-5982407911506963915L, 53715773073901L).getBoolean(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object next() {
    try {
      long id = 25001062383760L;

      // When CipherException.flags() is non-null, next returns this iterator instead of the
      // element and leaves the flag untouched.
      if (CipherException.flags() != null) {
        return this;
      }
      if (!ArgPacker.resolveField(5009992716793674568L, id).getBoolean(this)) {
        throw new NoSuchElementException();
      }

      // Because the flag is cleared before the read, hasNext turns false even if reading the
      // element fails.
      ArgPacker.resolveField(5009992716793674568L, id).setBoolean(this, false);
      return ArgPacker.resolveField(5010081019699884481L, id).get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
