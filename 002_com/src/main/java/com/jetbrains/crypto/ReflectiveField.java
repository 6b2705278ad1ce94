/*
 * Boxes a single value whose reads and writes go through ArgPacker field lookups, keyed by a
 * 64-bit key passed as int, short and int parts. of and invoke take a whole key, derive a new one
 * by XOR, and split it again. That split and the join in the instance methods are exact inverses.
 */
package com.jetbrains.crypto;

import java.lang.reflect.InvocationTargetException;

import com.jetbrains.codeWithMe.model.ArgPacker;

public class ReflectiveField<T> {
  private T value;

  public ReflectiveField() {
    // The no-argument form builds its key from two constants and starts with a null value.
    this((int) ((0x5b3d5f4d92aL ^ 0x752a20f9244L) >>> 32),
      (short) (int) ((0x5b3d5f4d92aL ^ 0x752a20f9244L) << 32 >>> 48),
      (int) ((0x5b3d5f4d92aL ^ 0x752a20f9244L) << 48 >>> 48),
      null);
  }

  public ReflectiveField(int keyHigh, short keyMid, int keyLow, Object value) {
    try {
      // the key is passed split into three parts
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      ArgPacker.resolveField(5750692558761031273L, key).set(this, value);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @return the value
   */
  public Object get(int keyHigh, short keyMid, int keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;

    try {
      return ArgPacker.resolveField(6783981830551103362L, key).get(this);
    }
    catch (Throwable e) {
      // sneakyThrow always throws, so the return null below is never reached.
      sneakyThrow(e);
    }
    return null;
  }

  /**
   * @param value the value to set
   */
  public void set(int keyHigh, short keyMid, int keyLow, Object value) {
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;

    try {
      ArgPacker.resolveField(-1199084233740167428L, key).set(this, value);
    }
    catch (Throwable e) {
      sneakyThrow(e);
    }
  }

  public static ReflectiveField of(Object value, long key) {
    long valueKey = key ^ 0x73f01cf01c92L;
    return new ReflectiveField<>((int) (valueKey >>> 32), (short) (int) (valueKey << 32 >>> 48), (int) (valueKey << 48 >>> 48), value);
  }

  public static Object invoke(ReflectiveField field, long key) {
    try {
      long getterKey = key ^ 0x15f654557501L;
      // A null field short-circuits to null before any lookup.
      if (field == null) {
        return null;
      }
      // Splitting mirrors the join: top 32 bits, next 16, low 16, so 0x100020003 becomes (1, 2,
      // 3).
      Object[] args = ArgPacker.pack((int) (getterKey >>> 32), (short) (int) (getterKey << 32 >>> 48), (int) (getterKey << 48 >>> 48));
      try {
        return ArgPacker.resolveMethod(3290765203249626936L, key).invoke(field, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public String toString() {
    try {
      // String.valueOf turns a null value into the text null rather than failing.
      return String.valueOf(ArgPacker.resolveField(1645944618790334320L, 3717770449527L).get(this));
    }
    catch (Throwable e) {
      sneakyThrow(e);
    }
    return null;
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
