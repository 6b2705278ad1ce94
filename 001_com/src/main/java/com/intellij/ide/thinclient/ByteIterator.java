/*
 * Walks a byte array one element at a time behind the standard Iterator interface, keeping an int
 * cursor that starts at zero. Fields are read and written through StringTable lookups keyed by a
 * long that is built from, or passed in as, a key. hasNext compares the cursor against the array
 * length. nextByte returns the element at the cursor and moves the cursor on. next reaches its
 * result through a method found in StringTable and invoked on this object. Any Throwable raised
 * along the way is rethrown unchanged and undeclared.
 */
package com.intellij.ide.thinclient;

import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

class ByteIterator implements Iterator {
  int index;

  final byte[] keyDigest;

  final DigestHolder holder;

  ByteIterator(DigestHolder holder, byte[] keyDigest, int keyHigh, int keyLow) {
    try {
      // Packs keyHigh into the upper 32 bits and zero-extends keyLow into the lower 32, e.g.
      // keyHigh 1, keyLow -1 gives 0x00000001FFFFFFFF.
      long skey = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      this.holder = holder;
      this.keyDigest = keyDigest;
      // Sets the int field that StringTable resolves for this key to 0 before any iteration
      // happens.
      StringTable.getField(-1725393635623341867L, skey).setInt(this, 0);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean hasNext() {
    try {
      long skey = 43070579343421L;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        int i = StringTable.getField(228613074652011511L, skey).getInt(this);
        if (types != null) {
          // When getInstances() returns non-null, the cursor becomes 1 if it is below the array
          // length and 0 otherwise; when it returns null, the raw int's low bit decides the
          // result.
          i = i < ((byte[]) StringTable.getField(228638131679854452L, skey).get(this)).length ? 1 : 0;
        }
        return (i & 1) != 0;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public Byte nextByte(long skey) {
    try {
      byte[] digest = (byte[]) StringTable.getField(-7738867094500120382L, skey).get(this);
      int index = StringTable.getField(-7738734285710291903L, skey).getInt(this);
      // The cursor is advanced before the element is read, so it has moved even if the index is
      // past the end and the array access throws.
      StringTable.getField(-7738734285710291903L, skey).setInt(this, index + 1);
      return digest[index];
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public Object next() {
    try {
      long skey = 124091988488398L;
      // The packed arguments come from skey XOR a fixed constant, not from skey itself.
      Object[] args = StringTable.pack(skey ^ 0x1bba2ccf2745L);
      Method method = StringTable.getMethod(-5485408279561843843L, skey);
      try {
        // An InvocationTargetException is unwrapped so callers see the invoked method's own
        // exception.
        return (Byte) method.invoke(this, args);
      }
      catch (InvocationTargetException e) { throw e.getTargetException(); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  /**
   * Returns its argument unchanged, so a ReceiveTimeoutException caught inside is thrown as-is.
   */
  private static ReceiveTimeoutException passThrough(ReceiveTimeoutException e) {
    return e;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at run time, so the compiler accepts throwing any Throwable, checked or not,
    // without declaring it. The RuntimeException return type lets callers write "throw
    // rethrow(e)".
    throw (T) thrown;
  }
}
