package com.jetbrains.codeWithMe.model;

// Holds lookup tables for encoded strings and their decoded forms.
// Decodes an encoded entry into its string form and caches the result.
public class ArgPacker {
  private static final Object[] cache;
  private static final String[] decodedStrings;
  private static int decodeAndCache(long index, long secret) {
        long pair = index ^ (secret << 48 | secret);
        int key = (int)(pair >>> 46);
        String result = decodedStrings[key];
        if (result != null) {
            return key;
        }
        Object dataObject = cache[key];
        if (!(dataObject instanceof String)) {
            return key;
        }
        int seed = 0;
        switch((int)((pair >>> 42) & 0x3FL)) {
            case 0: seed = 56; break;
            case 1: seed = 46; break;
            case 2: seed = 23; break;
            case 3: seed = 49; break;
            case 4: seed = 19; break;
            case 5: seed = 42; break;
            case 6: seed = 63; break;
            case 7: seed = 44; break;
            case 8: seed = 15; break;
            case 9: seed = 57; break;
            case 10: seed = 53; break;
            case 11: seed = 31; break;
            case 12: seed = 16; break;
            case 13: seed = 26; break;
            case 14: seed = 7; break;
            case 15: seed = 29; break;
            case 16: seed = 17; break;
            case 17: seed = 3; break;
            case 18: seed = 45; break;
            case 19: seed = 51; break;
            case 20: seed = 60; break;
            case 21: seed = 50; break;
            case 22: seed = 21; break;
            case 23: seed = 28; break;
            case 24: seed = 10; break;
            case 25: seed = 1; break;
            case 26: seed = 11; break;
            case 27: seed = 59; break;
            case 28: seed = 27; break;
            case 29: seed = 6; break;
            case 30: seed = 9; break;
            case 31: seed = 36; break;
            case 32: seed = 39; break;
            case 33: seed = 41; break;
            case 34: seed = 12; break;
            case 35: seed = 47; break;
            case 36: seed = 35; break;
            case 37: seed = 62; break;
            case 38: seed = 32; break;
            case 39: seed = 18; break;
            case 40: seed = 25; break;
            case 41: seed = 34; break;
            case 42: seed = 40; break;
            case 43: seed = 30; break;
            case 44: seed = 61; break;
            case 45: seed = 52; break;
            case 46: seed = 22; break;
            case 47: seed = 24; break;
            case 48: seed = 48; break;
            case 49: seed = 5; break;
            case 50: seed = 54; break;
            case 51: seed = 55; break;
            case 52: seed = 37; break;
            case 53: seed = 43; break;
            case 54: seed = 20; break;
            case 55: seed = 58; break;
            case 56: seed = 13; break;
            case 57: seed = 8; break;
            case 58: seed = 4; break;
            case 59: seed = 38; break;
            case 60: seed = 2; break;
            case 61: seed = 33; break;
            case 62: seed = 14; break;
        }
        // Six 7-bit key values taken from the pair, shifted down by the seed
        int[] bytes = new int[6];
        for (int i = 0; i < 6; i++) {
            int b = (int)((pair >>> (7 * (5 - i))) & 0x7F) - seed;
            if (b < 0) {
                b += 128;
            }
            bytes[i] = b;
        }
        String original = (String) dataObject;
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int b = bytes[i % bytes.length];
            if (b == 0) {
                break;
            }
            chars[i] ^= b;
        }
        result = new String(chars);
        decodedStrings[key] = result;

        return key;
    }
}
