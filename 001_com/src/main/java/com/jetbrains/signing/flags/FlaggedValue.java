/*
 * Holds a boolean flag and an optional BigInteger, both written and read through StringTable field
 * ids scoped by a long that travels as two ints. The three private factories XOR a long with a
 * constant, split it into high and low ints, and pass them to the constructor, which joins them
 * back into the key. The package-level factories call static methods found by id with derived
 * arguments and cast the result. A static String array, created with five slots at class load if
 * unset, is shared through its getter and setter.
 */
package com.jetbrains.signing.flags;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class FlaggedValue {
  private boolean flagged;
  private BigInteger value;
  private static String[] strings;

  private static FlaggedValue createDefault(long id) throws IllegalAccessException {
    long key = id ^ 0x33781e62628aL;
    // key>>>32 gives the high half and key<<32>>>32 keeps the low 32 bits, so the constructor
    // rebuilds the same long.
    return new FlaggedValue((int) (key >>> 32), (int) (key << 32 >>> 32), false, null);
  }

  private static FlaggedValue createWithValue(int keyHigh, int keyLow, BigInteger value) throws IllegalAccessException {
    // Shifting the widened low int left then unsigned right clears its upper half. keyLow -1
    // widens to all ones and becomes 0x00000000FFFFFFFF, so the OR leaves keyHigh<<32 intact.
    long key = ((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x2108789d13f6L;
    return new FlaggedValue((int) (key >>> 32), (int) (key << 32 >>> 32), true, value);
  }

  private static FlaggedValue createActive(long id) throws IllegalAccessException {
    long key = id ^ 0x1281aad0f8f7L;
    return new FlaggedValue((int) (key >>> 32), (int) (key << 32 >>> 32), true, null);
  }

  // The two ints form the lookup key for the reflective field access.
  private FlaggedValue(int keyHigh, int keyLow, boolean flagged, BigInteger value) throws IllegalAccessException {
    long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
    // createDefault passes false and null, createActive passes true and null, and createWithValue
    // passes true and the given value.
    StringTable.getField(2130224045878242393L, key).setBoolean(this, flagged);
    StringTable.getField(2130329106677691616L, key).set(this, value);
  }

  public boolean isFlagged(int keyHigh, int keyLow) throws IllegalAccessException {
    // Reads the boolean field through a lookup scoped by the rejoined key.
    return StringTable.getField(8671812793266801041L, (long) keyHigh << 32 | (long) keyLow << 32 >>> 32).getBoolean(this);
  }

  static FlaggedValue createUnset() throws Throwable {
    long key = 80881280201695L;
    Object[] args = StringTable.pack(key ^ 0x4721c5c4c8c3L);
    Method method = StringTable.getMethod(-5198842874525940006L, key);
    try {
      return (FlaggedValue) method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  static FlaggedValue fromInteger(BigInteger value) throws Throwable {
    long key = 28973005706034L;
    long argKey = key ^ 0x687cd749952L;
    // The derived key is split into two ints, matching createWithValue's parameter list, followed
    // by the value.
    Object[] args = StringTable.pack((int) (argKey >>> 32), (int) (argKey << 32 >>> 32), value);
    Method method = StringTable.getMethod(-7551158404928501832L, key);
    try {
      return (FlaggedValue) method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  static FlaggedValue createBlank() throws Throwable {
    long key = 52097845065739L;
    Object[] args = StringTable.pack(key ^ 0x362b03996aL);
    Method method = StringTable.getMethod(8938562327465256037L, key);
    try {
      return (FlaggedValue) method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  public static void setStrings(String[] strings) {
    FlaggedValue.strings = strings;
  }

  public static String[] getStrings() {
    return strings;
  }

  static {
    // Ensures a five-slot array at class load unless one is already set; setStrings keeps the
    // caller's array reference, so later writes to it show here.
    if (getStrings() == null) {
      setStrings(new String[5]);
    }
  }
}
