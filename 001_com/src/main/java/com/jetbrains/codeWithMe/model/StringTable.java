package com.jetbrains.codeWithMe.model;

public class StringTable {
  private static final Object[] cache;
  private static final String[] names;


  // Decrypts the string stored at the slot encoded in the seed and salt,
  // caches the result in names and returns the slot index.
  private static int decodeSlot(long seed, long salt) {
    long mixed = seed ^ ((salt << 48) | salt);
    int slot = (int) (mixed >>> 46);
    if (names[slot] != null) return slot;
    Object crypted = cache[slot];
    if (!(crypted instanceof String)) return slot;

    int keySeed = 0;
    switch ((int) ((mixed >>> 42) & 0b111111L)) {
      case 0: keySeed = 25; break;
      case 1: keySeed = 38; break;
      case 2: keySeed = 39; break;
      case 3: keySeed = 19; break;
      case 4: keySeed = 54; break;
      case 5: keySeed = 2; break;
      case 6: keySeed = 15; break;
      case 7: keySeed = 31; break;
      case 8: keySeed = 16; break;
      case 9: keySeed = 21; break;
      case 10: keySeed = 27; break;
      case 11: keySeed = 1; break;
      case 12: keySeed = 52; break;
      case 13: keySeed = 32; break;
      case 14: keySeed = 3; break;
      case 15: keySeed = 30; break;
      case 16: keySeed = 18; break;
      case 17: keySeed = 53; break;
      case 18: keySeed = 56; break;
      case 19: keySeed = 7; break;
      case 20: keySeed = 34; break;
      case 21: keySeed = 0; break;
      case 22: keySeed = 49; break;
      case 23: keySeed = 47; break;
      case 24: keySeed = 55; break;
      case 25: keySeed = 29; break;
      case 26: keySeed = 10; break;
      case 27: keySeed = 61; break;
      case 28: keySeed = 20; break;
      case 29: keySeed = 41; break;
      case 30: keySeed = 62; break;
      case 31: keySeed = 40; break;
      case 32: keySeed = 12; break;
      case 33: keySeed = 35; break;
      case 34: keySeed = 24; break;
      case 35: keySeed = 14; break;
      case 36: keySeed = 23; break;
      case 37: keySeed = 57; break;
      case 38: keySeed = 48; break;
      case 39: keySeed = 22; break;
      case 40: keySeed = 43; break;
      case 41: keySeed = 58; break;
      case 42: keySeed = 46; break;
      case 43: keySeed = 26; break;
      case 44: keySeed = 37; break;
      case 45: keySeed = 4; break;
      case 46: keySeed = 6; break;
      case 47: keySeed = 13; break;
      case 48: keySeed = 60; break;
      case 49: keySeed = 51; break;
      case 50: keySeed = 59; break;
      case 51: keySeed = 28; break;
      case 52: keySeed = 9; break;
      case 53: keySeed = 33; break;
      case 54: keySeed = 17; break;
      case 55: keySeed = 42; break;
      case 56: keySeed = 63; break;
      case 57: keySeed = 50; break;
      case 58: keySeed = 11; break;
      case 59: keySeed = 45; break;
      case 60: keySeed = 36; break;
      case 61: keySeed = 8; break;
      case 62: keySeed = 44; break;
      default: keySeed = 5; break;
    }
    int[] keys = new int[6];
    for (int i = 0; i < keys.length; i++) {
      int key = (int) ((mixed >>> (7 * (5 - i))) & 0x7FL) - keySeed;
      if (key < 0) key += 128;
      keys[i] = key;
    }

    char[] plain = ((String) crypted).toCharArray();
    for (int i = 0; i < plain.length; i++) {
      int key = keys[i % keys.length];
      if (key == 0) break;
      plain[i] ^= key;
    }
    names[slot] = new String(plain);
    return slot;
  }
}
