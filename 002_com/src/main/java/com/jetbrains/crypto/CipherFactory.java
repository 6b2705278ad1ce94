/*
 * Converts hex text to bytes, checks a signature tag over data, and maps an algorithm name to a
 * provider that pairs a cipher factory with a dispatcher. Most fields and methods are reached
 * through ArgPacker, which resolves a Field or Method from a fixed id and the caller's long key.
 * The static initializer unmasks a seven-entry string table, and decodeString then lazily turns
 * those entries into cached plain strings. Reflected calls unwrap InvocationTargetException so
 * callers see the callee's own exception, and sneakyThrow lets checked throwables escape without
 * being declared. Each public method takes a long key and XORs it with constants to derive the
 * per-call keys it passes on.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.signature.bundled.lib.encoding.Dispatcher;
import com.jetbrains.crypto.signature.bundled.lib.encoding.KeyProvider;
import com.jetbrains.dispatch.ClassDefiner;
import com.jetbrains.dispatch.ReflectiveAction;
import com.jetbrains.crypto.signature.bundled.lib.primitives.CipherEngine;
import com.jetbrains.crypto.signature.bundled.lib.primitives.algorithms.AesCipherFactory;
import com.jetbrains.crypto.signature.bundled.lib.primitives.algorithms.BlowfishCipherFactory;
import com.jetbrains.crypto.signature.bundled.lib.primitives.algorithms.ChaChaCipherFactory;
import com.jetbrains.crypto.signature.bundled.lib.primitives.algorithms.SerpentCipherFactory;
import com.jetbrains.crypto.signature.bundled.lib.primitives.algorithms.TwofishCipherFactory;
import com.jetbrains.crypto.signature.bundled.lib.primitives.engines.KeyScheduleImpl;
import com.jetbrains.crypto.signature.bundled.lib.primitives.modes.CipherMode;
import com.jetbrains.security.crypto.rsa.keys.data.impl.CipherContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base whose only constructor is package-private, so only classes in this package can
 * extend it; each subclass supplies createCipher.
 */
public abstract class CipherFactory {

  /**
   * Volatile, so a write by one thread is seen by later reads in any thread.
   */
  private static volatile String cachedKey;

  /**
   * These slots are public and not final, so any code can replace them at any time.
   */
  public static CipherFactory primaryFactory;
  public static CipherFactory secondaryFactory;
  public static CipherFactory tertiaryFactory;
  public static CipherFactory quaternaryFactory;
  public static CipherFactory legacyFactory;

  /**
   * Filled once by the static initializer with seven unmasked entries; decodeString reads them by
   * index.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache that runs in parallel with encodedStrings: a null slot means that entry has not
   * been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // Any failure in this block goes through sneakyThrow, so class initialization fails and the
    // class cannot be used.
    try {
      // A single key is used for every field lookup in this block.
      long key = 120040154260754L;
      String[] strings = new String[7];
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      // The first chunk's length is fixed here as a char literal; each later chunk length is read
      // from the blob character that comes before that chunk.
      char chunkLength = '!';
      // Starts at -1 because each pass begins with pos++, which steps over a length character; for
      // the first chunk this puts pos at 0.
      int pos = -1;
      int chunkKey = 28;
      boolean lastBlob = false;
      // The string table is stored as two blobs of length-prefixed, xor-masked chunks
      while (true) {
        pos++;
        char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
        int i = 0;
        do {
          int mask;
          // The mask cycles through seven values by position within the chunk, so characters 0, 7,
          // 14 and so on all share one mask.
          switch (i % 7) {
            case 0: {
              mask = 49;
              break;
            }
            case 1: {
              mask = 2;
              break;
            }
            case 2: {
              mask = 105;
              break;
            }
            case 3: {
              mask = 78;
              break;
            }
            case 4: {
              mask = 2;
              break;
            }
            case 5: {
              mask = 3;
              break;
            }
            default: {
              mask = 103;
            }
          }
          // Each character is XORed with chunkKey ^ mask; for example, with chunkKey 28 at
          // position 0 the mask is 49 and the character is XORed with 28 ^ 49 = 45.
          chars[i] = (char) (chars[i] ^ (chunkKey ^ mask));
          i++;
        } while (i < chars.length);
        // Interning means equal decoded strings share one instance; count is limited by the
        // seven-slot array.
        strings[count++] = new String(chars).intern();
        // Moves pos onto the next length character; if that is still inside the blob, its value
        // becomes the next chunk's length.
        if ((pos += chunkLength) < blobLength) {
          chunkLength = blob.charAt(pos);
          continue;
        }
        // Exits only after the second blob is used up; after the first blob, control falls through
        // to load the second.
        if (lastBlob) {
          break;
        }
        // The second blob starts with its own chunk length and chunk key, and lastBlob makes sure
        // this switch happens only once.
        blob = "";
        blobLength = blob.length();
        chunkLength = '\r';
        pos = -1;
        chunkKey = 21;
        lastBlob = true;
      }
      encodedStrings = strings;
      decodedStrings = new String[7];
      // Each helper instance is written into a static field, since set receives a null target,
      // that ArgPacker resolves from a fixed id and the shared key.
      KeyHolder keyHolder = new KeyHolder();
      ArgPacker.resolveField(-1870025994660405722L, key).set(null, keyHolder);
      KeyParser keyParser = new KeyParser();
      ArgPacker.resolveField(-1831949322039488089L, key).set(null, keyParser);
      CipherSpec cipherSpec = new CipherSpec();
      ArgPacker.resolveField(-1947319025795397165L, key).set(null, cipherSpec);
      ChannelSupport channelSupport = new ChannelSupport();
      ArgPacker.resolveField(-1831080182099707418L, key).set(null, channelSupport);
      StreamSupport streamSupport = new StreamSupport();
      ArgPacker.resolveField(-2223971325854813044L, key).set(null, streamSupport);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Writes value into a static field resolved from a fixed id and the caller's key; any lookup or
   * access failure is rethrown unchanged.
   */
  public static void setCipherKey(String value, long key) {
    try {
      ArgPacker.resolveField(-4767636100706240591L, key).set(null, value);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Takes no parameters and does no work; it exists only to limit subclassing to this package.
   */
  CipherFactory() {
  }

  /**
   * Subclasses build an AlgorithmProvider from the key and the two strings, or throw
   * CipherException.
   */
  public abstract AlgorithmProvider createCipher(long key, String first, String second) throws CipherException;

  /**
   * Reads two characters per output byte, so the result has string.length() / 2 bytes. With an odd
   * length the last character is ignored, and an empty string gives an empty array. Each character
   * is turned into an int by a method resolved from a fixed id.
   */
  private static byte[] hexToBytes(String string, long key) throws CipherException {
    try {
      // Derived key passed with every character to the resolved per-character method.
      long digitKey = key ^ 0x3278adf2f10dL;
      byte[] bytes = new byte[string.length() / 2];
      int[] flags = CipherException.flags();
      int charIndex = 0;
      int byteIndex = 0;
      outer:
      while (byteIndex < bytes.length) {
        // First character of the pair; its value becomes the high four bits of the byte.
        Object[] args = ArgPacker.packArguments(digitKey, string.charAt(charIndex++));
        Method method = ArgPacker.resolveMethod(5053669753201118305L, key);
        int high;
        try {
          // Unwrapping the InvocationTargetException makes the callee's own exception reach the
          // outer catch, which then rethrows it unchecked.
          high = (Integer) method.invoke(null, args);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
        do {
          // Second character of the pair; its value becomes the low four bits.
          args = ArgPacker.packArguments(digitKey, string.charAt(charIndex++));
          method = ArgPacker.resolveMethod(5053669753201118305L, key);
          int low;
          try {
            low = (Integer) method.invoke(null, args);
          } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          if (key > 0L) {
            if (flags != null) {
              return bytes;
            }
            // For example, values 10 and 3 give (10 << 4) + 3 = 163, which is stored as the signed
            // byte -93.
            bytes[byteIndex] = (byte) ((high << 4) + low);
            byteIndex++;
          }
          if (flags == null) {
            continue outer;
          }
        } while (key < 0L);
        break;
      }
      return bytes;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * With null flags and a non-negative key, returns 0 to 9 for '0' to '9', 10 to 15 for 'A' to 'F'
   * and 10 to 15 for 'a' to 'f'. Any other character throws CipherException with a message taken
   * from the string table.
   */
  private static int hexDigitValue(long key, char c) throws CipherException {
    try {
      int[] flags = CipherException.flags();
      // low and high hold the bounds of the range test being run; each stage below reloads them
      // for the next range.
      int low = '0';
      int high = c;
      // decimal digit
      if (flags == null) {
        if (low <= high) {
          low = c;
          high = '9';
          if (key >= 0L) {
            if (low <= high) {
              // For example, '7' passes 48 <= 55 and 55 <= 57 and returns 55 - 48 = 7.
              return c - 48;
            }
            low = 'A';
            high = c;
          }
        } else {
          // A character below '0' skips the digit test and goes straight to the upper-case range.
          low = 'A';
          high = c;
        }
      }
      // upper-case letter
      if (flags == null) {
        if (low <= high) {
          low = c;
          high = 'F';
          if (key >= 0L) {
            if (low <= high) {
              // For example, 'B' (66) passes 65 <= 66 and 66 <= 70 and returns 66 - 65 + 10 = 11.
              return c - 65 + 10;
            }
            low = 'a';
            high = c;
          }
        } else {
          low = 'a';
          high = c;
        }
      }
      // lower-case letter
      if (key >= 0L && flags == null) {
        if (low > high) {
          // Reached when the character is below 'a' after failing both earlier ranges, for example
          // ':' or 'G'.
          throw new CipherException(decodeString(1324331280 - 8856, 1324331280 + 20019, (int) key));
        }
        low = c;
        high = 'f';
      }
      if (flags != null) {
        return low + high;
      }
      if (low > high) {
        throw new CipherException(decodeString(1324331280 - 8856, 1324331280 + 20019, (int) key));
      }
      // For example, 'e' (101) passes 97 <= 101 and 101 <= 102 and returns 14; 'g' (103) fails 103
      // <= 102 and throws just before this line.
      return c - 97 + 10;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Returns true only when the tag bytes, run through a CipherMode set up from cipherContext,
   * match an encoding built from a digest-sized output that the provider's engine produces over
   * data. Every exception or error, including bad lengths or out-of-range indexes, ends in false
   * rather than a throw.
   */
  public static boolean verifyTag(AlgorithmProvider valueHolder, CipherContext cipherContext, byte[] data, long key, byte[] signature) {
    // Each step gets its own key, made by XORing the caller's key with a step-specific constant.
    long prepareKey = key ^ 0x56581ec6ffdeL;
    long updateKey = key ^ 0x6d098a5f231cL;
    long modeKey = key ^ 0x4de3a270b4aeL;
    long initKey = key ^ 0x33f300f237a8L;
    long outputKey = key ^ 0x15dc427fcaf5L;
    long processKey = key ^ 0x44a872e97788L;
    long actionKey = key ^ 0x5c79748cdbdfL;
    long definerKey = key ^ 0x6bbfa3013497L;
    long encodeKey = key ^ 0x503b3937951fL;
    long compareKey = key ^ 0x71cf264ff752L;
    // compareKey is split into its top 32 bits, bits 16 to 31, and bits 0 to 15; for example,
    // 0x0000123456789ABC gives 0x1234, 0x5678 and 0x9ABC.
    int compareHigh = (int) (compareKey >>> 32);
    int compareMid = (int) (compareKey << 32 >>> 48);
    int compareLow = (int) (compareKey << 48 >>> 48);
    int[] flags = CipherException.flags();
    try {
      // The engine is read from an instance field of valueHolder, so each provider brings its own
      // engine state.
      CipherEngine cipherEngine = (CipherEngine) ArgPacker.resolveField(8574850764956070934L, key).get(valueHolder);
      // The first engine call takes only a key and runs before data is fed in, so the engine
      // starts this check from a known state.
      Object[] args = ArgPacker.packArguments(prepareKey);
      Method method = ArgPacker.resolveMethod(8314589672152927094L, key);
      try {
        method.invoke(cipherEngine, args);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // Passes all of data, from offset 0 for data.length bytes, to the engine.
      args = ArgPacker.packArguments(data, 0, data.length, updateKey);
      method = ArgPacker.resolveMethod(8314673288614059713L, key);
      try {
        method.invoke(cipherEngine, args);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // A fresh CipherMode over a new key schedule is built for every call, so no mode state
      // carries over between checks.
      CipherMode cipherMode = new CipherMode(new KeyScheduleImpl(), modeKey);
      // The mode is set up with a false flag and the caller's cipherContext before it processes
      // the tag.
      args = ArgPacker.packArguments(false, cipherContext, initKey);
      method = ArgPacker.resolveMethod(8314727998712468407L, key);
      try {
        method.invoke(cipherMode, args);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // Asks the engine, with no arguments, for the size of its output, and uses it to allocate
      // the buffer filled next.
      args = ArgPacker.emptyArgs();
      method = ArgPacker.resolveMethod(8314229493962704088L, key);
      int outputSize;
      try {
        outputSize = (Integer) method.invoke(cipherEngine, args);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      byte[] output = new byte[outputSize];
      // The engine writes its result into output starting at offset 0.
      args = ArgPacker.packArguments(output, 0, outputKey);
      method = ArgPacker.resolveMethod(8314316117743476961L, key);
      try {
        method.invoke(cipherEngine, args);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      byte[] decrypted;
      byte[] encoded;
      try {
        // The whole tag array is run through the mode; the result is the byte sequence compared
        // below.
        Object[] processArgs = ArgPacker.packArguments(signature, 0, processKey, signature.length);
        Method processMethod = ArgPacker.resolveMethod(8314418359607466208L, key);
        try {
          decrypted = (byte[]) processMethod.invoke(cipherMode, processArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
        // The builder receives the engine output and a ReflectiveAction made from valueHolder's
        // dispatcher and a static KeyProvider; the call below turns these into the expected
        // encoding.
        ClassDefiner classDefiner = new ClassDefiner(definerKey,
            new ReflectiveAction((Dispatcher) ArgPacker.resolveField(8573201212996464299L, key).get(valueHolder), actionKey,
                (KeyProvider) ArgPacker.resolveField(8314446614805892140L, key).get(null)), output);
        Object[] encodeArgs = ArgPacker.packArguments(decodeString(-1138867230 - -1608, -1138867230 - 2307, (int) key), encodeKey);
        Method encodeMethod = ArgPacker.resolveMethod(8321855137136457207L, key);
        try {
          encoded = (byte[]) encodeMethod.invoke(classDefiner, encodeArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      } catch (Exception exception) {
        return false;
      }
      int decryptedLength = decrypted.length;
      int expectedLength = encoded.length;
      // With null flags, equal lengths are handed to a static comparison method that takes both
      // arrays and the three parts of compareKey.
      if (flags == null) {
        if (decryptedLength == expectedLength) {
          args = ArgPacker.pack(decrypted, compareHigh, (short) compareMid, compareLow, encoded);
          method = ArgPacker.resolveMethod(8321927127413388545L, key);
          try {
            return (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
        }
        decryptedLength = decrypted.length;
        // Otherwise the processed tag is accepted only if it is exactly two bytes shorter than the
        // expected encoding.
        expectedLength = encoded.length - 2;
      }
      if (decryptedLength != expectedLength) {
        return false;
      }
      // Compare against an encoding two bytes shorter, with its length bytes adjusted
      encoded[1] -= 2;
      encoded[3] -= 2;
      // For example, if encoded has 20 bytes and encoded[3] is 11 after the adjustment,
      // decryptedOffset is 15 and encodedOffset is 17, and decrypted must have 18 bytes.
      int decryptedOffset = 4 + encoded[3];
      int encodedOffset = decryptedOffset + 2;
      int nonEqual = 0;
      int index = 0;
      int result = 0;
      boolean haveResult = false;
      // With a positive key and null flags, this loop ORs together the XOR of each aligned tail
      // byte. In the example, decrypted[15..17] is compared with encoded[17..19], and the two
      // encoded bytes at 15 and 16 are skipped.
      while (true) {
        if (index >= encoded.length - encodedOffset) {
          index = 0;
          break;
        }
        // Differences pile up in nonEqual instead of ending the loop early, so every tail byte is
        // visited.
        result = nonEqual | decrypted[decryptedOffset + index] ^ encoded[encodedOffset + index];
        if (key <= 0L) {
          haveResult = true;
          break;
        }
        nonEqual = result;
        index++;
        if (flags != null) {
          break;
        }
      }
      // With a positive key, this loop goes on to compare the first decryptedOffset bytes of both
      // arrays at the same index, which is 0 to 14 in the example.
      while (true) {
        if (!haveResult) {
          result = index;
        }
        if (key > 0L) {
          if (result < decryptedOffset) {
            nonEqual |= decrypted[index] ^ encoded[index];
            index++;
            if (flags != null) {
              return false;
            }
            haveResult = false;
            continue;
          }
          // After the prefix, result takes every difference gathered from the tail and the prefix.
          result = nonEqual;
        }
        if (flags != null) {
          return (result & 1) != 0;
        }
        // Zero means no compared byte differed.
        return result == 0;
      }
    } catch (Throwable throwable) {
      return false;
    }
  }

  /**
   * With a positive key and null flags, the name is tested against five entries from the string
   * table in turn. The first match returns a new provider that pairs the matching cipher factory
   * with a dispatcher read from its own static field. A name that matches none of them returns
   * null.
   */
  public static AlgorithmProvider forAlgorithm(String algorithmName, long key) {
    try {
      int[] flags = CipherException.flags();
      // Each candidate name is decoded from the string table with the caller's key, so a wrong key
      // decodes different text and makes the matches fail.
      boolean matches = decodeString(-1079230380 - 8713, -1079230380 - 216, (int) key).equals(algorithmName);
      if (key >= 0L && flags == null) {
        if (matches) {
          // Every call builds a new factory and a new provider; nothing is cached between calls.
          return new AlgorithmProvider<>(new AesCipherFactory(), (Dispatcher) ArgPacker.resolveField(2818788983330272656L, key).get(null));
        }
        matches = decodeString(-1079230380 - 8714, -1079230380 - 11036, (int) key).equals(algorithmName);
      }
      if (key >= 0L && flags == null) {
        if (matches) {
          return new AlgorithmProvider<>(new ChaChaCipherFactory(), (Dispatcher) ArgPacker.resolveField(2818844517024525189L, key).get(null));
        }
        matches = decodeString(-1079230380 - 8711, -1079230380 - -4830, (int) key).equals(algorithmName);
      }
      if (key > 0L && flags == null) {
        if (matches) {
          return new AlgorithmProvider<>(new SerpentCipherFactory(), (Dispatcher) ArgPacker.resolveField(2818934142794832490L, key).get(null));
        }
        matches = decodeString(-1079230380 - 8712, -1079230380 - -13068, (int) key).equals(algorithmName);
      }
      if (flags == null) {
        if (matches) {
          return new AlgorithmProvider<>(new BlowfishCipherFactory(), (Dispatcher) ArgPacker.resolveField(2818448262092651797L, key).get(null));
        }
        matches = decodeString(-1079230380 - 8709, 1079230380 + 5095, (int) key).equals(algorithmName);
      }
      // Last candidate; if it does not match either, the method returns null.
      if (matches) {
        return new AlgorithmProvider<>(new TwofishCipherFactory(), (Dispatcher) ArgPacker.resolveField(2818503745069264243L, key).get(null));
      }
      return null;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Picks a table entry from algIndex and keyHash, then decodes it once and caches it, so later
   * calls with the same index return the same interned string. The mixed index must fall inside
   * the seven-entry tables.
   */
  private static String decodeString(int algIndex, int keyIndex, int keyHash) {
    // Only the low 16 bits of the XOR are used as the index.
    int index = (algIndex ^ keyHash ^ 0x3d66) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      // The low byte of the entry's first character selects a seed from a fixed table of 256
      // values, with default handling 255.
      switch (chars[0] & 0xff) {
        case 0: {
          seed = 52;
          break;
        }
        case 1: {
          seed = 181;
          break;
        }
        case 2: {
          seed = 48;
          break;
        }
        case 3: {
          seed = 17;
          break;
        }
        case 4: {
          seed = 125;
          break;
        }
        case 5: {
          seed = 178;
          break;
        }
        case 6: {
          seed = 244;
          break;
        }
        case 7: {
          seed = 57;
          break;
        }
        case 8: {
          seed = 208;
          break;
        }
        case 9: {
          seed = 246;
          break;
        }
        case 10: {
          seed = 1;
          break;
        }
        case 11: {
          seed = 6;
          break;
        }
        case 12: {
          seed = 29;
          break;
        }
        case 13: {
          seed = 153;
          break;
        }
        case 14: {
          seed = 150;
          break;
        }
        case 15: {
          seed = 20;
          break;
        }
        case 16: {
          seed = 251;
          break;
        }
        case 17: {
          seed = 254;
          break;
        }
        case 18: {
          seed = 123;
          break;
        }
        case 19: {
          seed = 139;
          break;
        }
        case 20: {
          seed = 55;
          break;
        }
        case 21: {
          seed = 224;
          break;
        }
        case 22: {
          seed = 84;
          break;
        }
        case 23: {
          seed = 200;
          break;
        }
        case 24: {
          seed = 232;
          break;
        }
        case 25: {
          seed = 37;
          break;
        }
        case 26: {
          seed = 21;
          break;
        }
        case 27: {
          seed = 24;
          break;
        }
        case 28: {
          seed = 242;
          break;
        }
        case 29: {
          seed = 204;
          break;
        }
        case 30: {
          seed = 212;
          break;
        }
        case 31: {
          seed = 90;
          break;
        }
        case 32: {
          seed = 120;
          break;
        }
        case 33: {
          seed = 134;
          break;
        }
        case 34: {
          seed = 9;
          break;
        }
        case 35: {
          seed = 175;
          break;
        }
        case 36: {
          seed = 114;
          break;
        }
        case 37: {
          seed = 182;
          break;
        }
        case 38: {
          seed = 142;
          break;
        }
        case 39: {
          seed = 154;
          break;
        }
        case 40: {
          seed = 176;
          break;
        }
        case 41: {
          seed = 145;
          break;
        }
        case 42: {
          seed = 210;
          break;
        }
        case 43: {
          seed = 234;
          break;
        }
        case 44: {
          seed = 195;
          break;
        }
        case 45: {
          seed = 177;
          break;
        }
        case 46: {
          seed = 111;
          break;
        }
        case 47: {
          seed = 169;
          break;
        }
        case 48: {
          seed = 41;
          break;
        }
        case 49: {
          seed = 126;
          break;
        }
        case 50: {
          seed = 129;
          break;
        }
        case 51: {
          seed = 116;
          break;
        }
        case 52: {
          seed = 83;
          break;
        }
        case 53: {
          seed = 170;
          break;
        }
        case 54: {
          seed = 216;
          break;
        }
        case 55: {
          seed = 4;
          break;
        }
        case 56: {
          seed = 146;
          break;
        }
        case 57: {
          seed = 119;
          break;
        }
        case 58: {
          seed = 171;
          break;
        }
        case 59: {
          seed = 243;
          break;
        }
        case 60: {
          seed = 238;
          break;
        }
        case 61: {
          seed = 112;
          break;
        }
        case 62: {
          seed = 184;
          break;
        }
        case 63: {
          seed = 30;
          break;
        }
        case 64: {
          seed = 172;
          break;
        }
        case 65: {
          seed = 33;
          break;
        }
        case 66: {
          seed = 40;
          break;
        }
        case 67: {
          seed = 105;
          break;
        }
        case 68: {
          seed = 179;
          break;
        }
        case 69: {
          seed = 213;
          break;
        }
        case 70: {
          seed = 0;
          break;
        }
        case 71: {
          seed = 219;
          break;
        }
        case 72: {
          seed = 229;
          break;
        }
        case 73: {
          seed = 18;
          break;
        }
        case 74: {
          seed = 47;
          break;
        }
        case 75: {
          seed = 38;
          break;
        }
        case 76: {
          seed = 138;
          break;
        }
        case 77: {
          seed = 104;
          break;
        }
        case 78: {
          seed = 136;
          break;
        }
        case 79: {
          seed = 158;
          break;
        }
        case 80: {
          seed = 226;
          break;
        }
        case 81: {
          seed = 130;
          break;
        }
        case 82: {
          seed = 191;
          break;
        }
        case 83: {
          seed = 97;
          break;
        }
        case 84: {
          seed = 187;
          break;
        }
        case 85: {
          seed = 100;
          break;
        }
        case 86: {
          seed = 94;
          break;
        }
        case 87: {
          seed = 127;
          break;
        }
        case 88: {
          seed = 202;
          break;
        }
        case 89: {
          seed = 28;
          break;
        }
        case 90: {
          seed = 222;
          break;
        }
        case 91: {
          seed = 206;
          break;
        }
        case 92: {
          seed = 14;
          break;
        }
        case 93: {
          seed = 164;
          break;
        }
        case 94: {
          seed = 121;
          break;
        }
        case 95: {
          seed = 228;
          break;
        }
        case 96: {
          seed = 236;
          break;
        }
        case 97: {
          seed = 49;
          break;
        }
        case 98: {
          seed = 36;
          break;
        }
        case 99: {
          seed = 203;
          break;
        }
        case 100: {
          seed = 230;
          break;
        }
        case 101: {
          seed = 25;
          break;
        }
        case 102: {
          seed = 59;
          break;
        }
        case 103: {
          seed = 44;
          break;
        }
        case 104: {
          seed = 43;
          break;
        }
        case 105: {
          seed = 183;
          break;
        }
        case 106: {
          seed = 245;
          break;
        }
        case 107: {
          seed = 252;
          break;
        }
        case 108: {
          seed = 91;
          break;
        }
        case 109: {
          seed = 89;
          break;
        }
        case 110: {
          seed = 16;
          break;
        }
        case 111: {
          seed = 248;
          break;
        }
        case 112: {
          seed = 159;
          break;
        }
        case 113: {
          seed = 71;
          break;
        }
        case 114: {
          seed = 237;
          break;
        }
        case 115: {
          seed = 144;
          break;
        }
        case 116: {
          seed = 180;
          break;
        }
        case 117: {
          seed = 67;
          break;
        }
        case 118: {
          seed = 72;
          break;
        }
        case 119: {
          seed = 115;
          break;
        }
        case 120: {
          seed = 51;
          break;
        }
        case 121: {
          seed = 35;
          break;
        }
        case 122: {
          seed = 77;
          break;
        }
        case 123: {
          seed = 7;
          break;
        }
        case 124: {
          seed = 161;
          break;
        }
        case 125: {
          seed = 107;
          break;
        }
        case 126: {
          seed = 15;
          break;
        }
        case 127: {
          seed = 110;
          break;
        }
        case 128: {
          seed = 173;
          break;
        }
        case 129: {
          seed = 220;
          break;
        }
        case 130: {
          seed = 12;
          break;
        }
        case 131: {
          seed = 240;
          break;
        }
        case 132: {
          seed = 2;
          break;
        }
        case 133: {
          seed = 19;
          break;
        }
        case 134: {
          seed = 58;
          break;
        }
        case 135: {
          seed = 141;
          break;
        }
        case 136: {
          seed = 151;
          break;
        }
        case 137: {
          seed = 205;
          break;
        }
        case 138: {
          seed = 78;
          break;
        }
        case 139: {
          seed = 215;
          break;
        }
        case 140: {
          seed = 103;
          break;
        }
        case 141: {
          seed = 194;
          break;
        }
        case 142: {
          seed = 50;
          break;
        }
        case 143: {
          seed = 148;
          break;
        }
        case 144: {
          seed = 147;
          break;
        }
        case 145: {
          seed = 211;
          break;
        }
        case 146: {
          seed = 66;
          break;
        }
        case 147: {
          seed = 8;
          break;
        }
        case 148: {
          seed = 70;
          break;
        }
        case 149: {
          seed = 190;
          break;
        }
        case 150: {
          seed = 76;
          break;
        }
        case 151: {
          seed = 128;
          break;
        }
        case 152: {
          seed = 122;
          break;
        }
        case 153: {
          seed = 118;
          break;
        }
        case 154: {
          seed = 214;
          break;
        }
        case 155: {
          seed = 68;
          break;
        }
        case 156: {
          seed = 92;
          break;
        }
        case 157: {
          seed = 133;
          break;
        }
        case 158: {
          seed = 23;
          break;
        }
        case 159: {
          seed = 241;
          break;
        }
        case 160: {
          seed = 46;
          break;
        }
        case 161: {
          seed = 80;
          break;
        }
        case 162: {
          seed = 61;
          break;
        }
        case 163: {
          seed = 62;
          break;
        }
        case 164: {
          seed = 54;
          break;
        }
        case 165: {
          seed = 75;
          break;
        }
        case 166: {
          seed = 74;
          break;
        }
        case 167: {
          seed = 162;
          break;
        }
        case 168: {
          seed = 96;
          break;
        }
        case 169: {
          seed = 167;
          break;
        }
        case 170: {
          seed = 235;
          break;
        }
        case 171: {
          seed = 174;
          break;
        }
        case 172: {
          seed = 247;
          break;
        }
        case 173: {
          seed = 98;
          break;
        }
        case 174: {
          seed = 117;
          break;
        }
        case 175: {
          seed = 82;
          break;
        }
        case 176: {
          seed = 201;
          break;
        }
        case 177: {
          seed = 163;
          break;
        }
        case 178: {
          seed = 69;
          break;
        }
        case 179: {
          seed = 109;
          break;
        }
        case 180: {
          seed = 217;
          break;
        }
        case 181: {
          seed = 137;
          break;
        }
        case 182: {
          seed = 13;
          break;
        }
        case 183: {
          seed = 165;
          break;
        }
        case 184: {
          seed = 140;
          break;
        }
        case 185: {
          seed = 152;
          break;
        }
        case 186: {
          seed = 64;
          break;
        }
        case 187: {
          seed = 93;
          break;
        }
        case 188: {
          seed = 192;
          break;
        }
        case 189: {
          seed = 102;
          break;
        }
        case 190: {
          seed = 225;
          break;
        }
        case 191: {
          seed = 32;
          break;
        }
        case 192: {
          seed = 22;
          break;
        }
        case 193: {
          seed = 160;
          break;
        }
        case 194: {
          seed = 87;
          break;
        }
        case 195: {
          seed = 108;
          break;
        }
        case 196: {
          seed = 5;
          break;
        }
        case 197: {
          seed = 65;
          break;
        }
        case 198: {
          seed = 27;
          break;
        }
        case 199: {
          seed = 42;
          break;
        }
        case 200: {
          seed = 223;
          break;
        }
        case 201: {
          seed = 209;
          break;
        }
        case 202: {
          seed = 255;
          break;
        }
        case 203: {
          seed = 189;
          break;
        }
        case 204: {
          seed = 199;
          break;
        }
        case 205: {
          seed = 63;
          break;
        }
        case 206: {
          seed = 156;
          break;
        }
        case 207: {
          seed = 149;
          break;
        }
        case 208: {
          seed = 101;
          break;
        }
        case 209: {
          seed = 197;
          break;
        }
        case 210: {
          seed = 132;
          break;
        }
        case 211: {
          seed = 207;
          break;
        }
        case 212: {
          seed = 79;
          break;
        }
        case 213: {
          seed = 124;
          break;
        }
        case 214: {
          seed = 249;
          break;
        }
        case 215: {
          seed = 99;
          break;
        }
        case 216: {
          seed = 250;
          break;
        }
        case 217: {
          seed = 60;
          break;
        }
        case 218: {
          seed = 233;
          break;
        }
        case 219: {
          seed = 143;
          break;
        }
        case 220: {
          seed = 221;
          break;
        }
        case 221: {
          seed = 106;
          break;
        }
        case 222: {
          seed = 198;
          break;
        }
        case 223: {
          seed = 131;
          break;
        }
        case 224: {
          seed = 86;
          break;
        }
        case 225: {
          seed = 31;
          break;
        }
        case 226: {
          seed = 196;
          break;
        }
        case 227: {
          seed = 53;
          break;
        }
        case 228: {
          seed = 56;
          break;
        }
        case 229: {
          seed = 88;
          break;
        }
        case 230: {
          seed = 185;
          break;
        }
        case 231: {
          seed = 3;
          break;
        }
        case 232: {
          seed = 168;
          break;
        }
        case 233: {
          seed = 166;
          break;
        }
        case 234: {
          seed = 157;
          break;
        }
        case 235: {
          seed = 231;
          break;
        }
        case 236: {
          seed = 155;
          break;
        }
        case 237: {
          seed = 81;
          break;
        }
        case 238: {
          seed = 218;
          break;
        }
        case 239: {
          seed = 11;
          break;
        }
        case 240: {
          seed = 10;
          break;
        }
        case 241: {
          seed = 26;
          break;
        }
        case 242: {
          seed = 193;
          break;
        }
        case 243: {
          seed = 227;
          break;
        }
        case 244: {
          seed = 239;
          break;
        }
        case 245: {
          seed = 34;
          break;
        }
        case 246: {
          seed = 85;
          break;
        }
        case 247: {
          seed = 73;
          break;
        }
        case 248: {
          seed = 39;
          break;
        }
        case 249: {
          seed = 95;
          break;
        }
        case 250: {
          seed = 135;
          break;
        }
        case 251: {
          seed = 188;
          break;
        }
        case 252: {
          seed = 253;
          break;
        }
        case 253: {
          seed = 186;
          break;
        }
        case 254: {
          seed = 113;
          break;
        }
        default: {
          seed = 45;
        }
      }
      // keyIndex mixed with keyHash gives two starting keys: its low byte for even positions and
      // its second byte for odd positions.
      int mixed = keyIndex ^ keyHash;
      // Subtracting the seed wraps modulo 256; for example, a low byte of 52 with seed 60 gives
      // -8, which becomes 248.
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each keep a running key that changes after every character, so the
      // same input character decodes differently at different positions.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XORed with the character just decoded;
          // for example, a key of 1 rotates to 32 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned before caching, so every caller gets the same String instance for this index.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Because T is erased, the cast is not checked at runtime, so any throwable, checked or not, is
   * thrown as-is. The RuntimeException return type only lets callers write throw sneakyThrow(...)
   * so the compiler sees the path end; the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
