/*
 * Turns a byte array into a string of digit characters, one fixed-width group of digits per block.
 * encodeBytes splits the input into blocks of a fixed byte length, sending any short leading
 * remainder first as a zero-filled block, and hands each block to appendChunk. appendChunk reads
 * the block as an unsigned number and rejects it unless it is below a bound held in a field. It
 * then transforms the number using values held in fields and appends the characters that toDigits
 * builds through digitChar. Members are reached through StringTable lookups keyed by a long, and
 * each step passes on a key derived from its caller's key by XOR.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class Base62Encoder {
  private final BigInteger modulus;
  private final BigInteger exponent;
  private final int blockSize;
  private int digitCount;
  private final BigInteger radix;
  private static final String valueTooLargeMessage;

  /**
   * Uses radix 16 and a fixed key made from two constants by XOR.
   */
  public Base62Encoder(BigInteger modulus, BigInteger exponent) {
    this(modulus, 0x50ad37821482L ^ 0x9661432aa75L, exponent, 16);
  }

  /**
   * The key selects the reflected call that yields bitSize, and radix sets the base used for the
   * digit count estimate.
   */
  protected Base62Encoder(BigInteger modulus, long key, BigInteger exponent, int radix) {
    try {
      this.modulus = modulus;
      this.exponent = exponent;
      Object[] noArgs = StringTable.packEmpty();
      Method sizeMethod = StringTable.getMethod(-4893023338843453684L, key);
      int bitSize;
      try {
        // Unwrapping InvocationTargetException lets the reflected call's own exception reach the
        // caller unchanged; the same pattern follows every reflected call below.
        bitSize = (Integer) sizeMethod.invoke(exponent, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.radix = new BigInteger(String.valueOf(radix));
      // This is one byte less than bitSize in whole bytes, so 1024 bits gives 128 - 1 = 127, and
      // any block of that many bytes is a number below 2^1016.
      this.blockSize = bitSize / 8 - 1;
      // This is the number of radix digits needed for bitSize bits, bitSize * ln 2 / ln radix
      // rounded up; for 1024 bits and radix 16 it is 256.
      int estimate = (int) Math.ceil(
          (double) bitSize / Math.log((double) radix) * Math.log(2.0D));
      // round the digit count up to a multiple of five
      if (estimate % 5 != 0) {
        // With 256, 256 % 5 is 1, so the count becomes (51 + 1) * 5 = 260.
        estimate = (estimate / 5 + 1) * 5;
      }

      this.digitCount = estimate;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows any Throwable, checked or not, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The block length L is read from an int field of this object at each use; empty input runs
   * neither branch and returns an empty string.
   */
  public String encodeBytes(byte[] data, long key) {
    try {
      // keyHigh and keyLow carry the mixed key as two ints, and appendChunk rebuilds the same long
      // from them.
      long mixedKey = key ^ 0x541ea592ff13L;
      int keyHigh = (int) (mixedKey >>> 32);
      int keyLow = (int) (mixedKey << 32 >>> 32);
      StringBuilder builder = new StringBuilder();
      int remainder = data.length %
          StringTable.getField(-1449971182706465395L, key)
              .getInt(this);
      // Full blocks start after the leftover bytes, so the partial block is always the first one
      // encoded; for 300 bytes and L = 127, remainder is 46 and full blocks start at 46 and 173,
      // ending at 300.
      int offset = remainder;
      // bytes that do not fill a whole block are handled first
      if (remainder > 0) {
        byte[] padded = new byte[StringTable.getField(-1449971182706465395L,
            key).getInt(this)];
        // The arguments are data from offset 0, the padded array at offset L - remainder, and
        // remainder as the count.
        Object[] copyArgs = StringTable.pack(data, 0, padded,
            StringTable.getField(-1449971182706465395L, key)
                .getInt(this) - remainder,
            remainder);
        Method copyMethod = StringTable.getMethod(-1562177517701855772L, key);
        try {
          copyMethod.invoke(null, copyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] chunkArgs = StringTable.pack(padded, builder, keyHigh, keyLow);
        Method chunkMethod = StringTable.getMethod(-1449886613778841433L, key);
        try {
          chunkMethod.invoke(this, chunkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Because offset starts at remainder, data.length - offset is a multiple of L, so the last
      // full block ends exactly at data.length.
      for (; offset < data.length;
           offset += StringTable.getField(-1449971182706465395L, key)
               .getInt(this)) {
        byte[] segment = new byte[StringTable.getField(-1449971182706465395L,
            key).getInt(this)];
        Object[] copyArgs = StringTable.pack(data, offset, segment, 0,
            StringTable.getField(-1449971182706465395L, key)
                .getInt(this));
        Method copyMethod = StringTable.getMethod(-1562177517701855772L, key);
        try {
          copyMethod.invoke(null, copyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] chunkArgs = StringTable.pack(segment, builder, keyHigh, keyLow);
        Method chunkMethod = StringTable.getMethod(-1449886613778841433L, key);
        try {
          chunkMethod.invoke(this, chunkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return builder.toString();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * One block's characters are appended to sb; a block not below the bound throws
   * IllegalArgumentException before anything is appended.
   */
  private void appendChunk(byte[] data, StringBuilder sb, int keyHigh, int keyLow) {
    try {
      // Shifting keyLow left and then unsigned right keeps its sign bits out of the high half, so
      // keyLow -1 adds 0xFFFFFFFF and not all ones.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long mixedKey = key ^ 0x2fcd0aa88819L;
      int nextKeyHigh = (int) (mixedKey >>> 32);
      int nextKeyLow = (int) (mixedKey << 32 >>> 32);
      // Signum 1 reads the bytes as an unsigned magnitude, so a leading byte of 0x80 or more does
      // not make the value negative.
      BigInteger value = new BigInteger(1, data);
      BigInteger bound = (BigInteger) StringTable.getField(1509126803784916964L, key)
          .get(this);
      Object[] compareArgs = StringTable.pack(bound);
      Method compareMethod = StringTable.getMethod(1537221664993318171L, key);
      int order;
      try {
        order = (Integer) compareMethod.invoke(value, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A nonnegative result from the comparison means value is at least the bound.
      if (order >= 0) {
        throw new IllegalArgumentException(valueTooLargeMessage);
      }
      BigInteger power = (BigInteger) StringTable.getField(1508991529300303647L, key)
          .get(this);
      Object[] powerArgs = StringTable.pack(power,
          StringTable.getField(1509126803784916964L, key).get(this));
      Method powerMethod = StringTable.getMethod(1537110545349488261L, key);
      BigInteger transformed;
      try {
        transformed = (BigInteger) powerMethod.invoke(value, powerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The key is mixed again and passed on to the digit step as two ints.
      Object[] digitArgs = StringTable.pack(transformed, nextKeyHigh, nextKeyLow);
      Method digitsMethod = StringTable.getMethod(1509230911937361138L, key);
      CharSequence s;
      try {
        s = (CharSequence) digitsMethod.invoke(this, digitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      sb.append(s);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always produces as many characters as an int field holds, whatever the size of value. Each
   * pass takes a digit from curValue through one reflected call, maps it to a char, then replaces
   * curValue through a second call that uses the same field.
   */
  private CharSequence toDigits(BigInteger value, int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long charKey = key ^ 0x49a24a5bed5fL;
      BigInteger curValue = value;
      // The capacity is set to the final length, so the builder does not grow.
      StringBuilder sb = new StringBuilder(
          StringTable.getField(-7139533453271039423L, key)
              .getInt(this));

      for (int i = 0;
           i < StringTable.getField(-7139533453271039423L, key)
               .getInt(this); ++i) {
        Object[] digitArgs = StringTable.pack(StringTable.getField(-7139572175309575662L, key)
            .get(this));
        Method digitMethod = StringTable.getMethod(-7111307456393301141L, key);
        Object digit;
        try {
          digit = digitMethod.invoke(curValue, digitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // charKey is passed as the key argument of the char mapping call.
        Object[] charArgs = StringTable.pack(digit, charKey);
        Method charMethod = StringTable.getMethod(-7139384754853835021L, key);
        char ch;
        try {
          ch = (Character) charMethod.invoke(null, charArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        sb.append(ch);
        Object[] restArgs = StringTable.pack(StringTable.getField(-7139572175309575662L, key)
            .get(this));
        Method restMethod = StringTable.getMethod(-7139461353305487947L, key);
        try {
          curValue = (BigInteger) restMethod.invoke(curValue, restArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      CharSequence digits = new CharSequenceView(sb);
      if (keyHigh <= 0) {
        // any other key ends in a failed cast of the digits to BigInteger
        throw new ClassCastException();
      }
      return digits;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The int value of digit comes from a reflected no-argument call.
   */
  private static char digitChar(BigInteger digit, long key) {
    try {
      Object[] noArgs = StringTable.packEmpty();
      Method valueMethod = StringTable.getMethod(8194235396768138341L, key);
      int value;
      try {
        value = (Integer) valueMethod.invoke(digit, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // digits 0-9, then A-Z, then a-z
      if (key >= 0L) {
        // With a nonnegative key, 7 gives '7', 11 gives 65 + 1 = 'B', and 40 gives 97 + 4 = 'e'.
        if (value < 10) {
          return (char) (48 + value);
        }

        if (value < 36) {
          return (char) (65 + value - 10);
        }

        if (value < 62) {
          return (char) (97 + value - 36);
        }
      } else if (value < 10) {
        return (char) (97 + value - 36);
      }

      // Values the branches above do not return end here; for example, 62 becomes 33, which is
      // '!'.
      value = value + 33 - 62;
      return (char) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause. The method
   * never returns, and its return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // each char is xored with 110 and a mask that repeats every seven chars
    char[] chars = "".toCharArray();
    int i = 0;
    // a string of at most one char is decoded before the length is checked
    boolean decode = chars.length <= 1;
    while (true) {
      if (decode) {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 54;
            break;
          case 1:
            mask = 112;
            break;
          case 2:
            mask = 48;
            break;
          case 3:
            mask = 88;
            break;
          case 4:
            mask = 107;
            break;
          case 5:
            mask = 107;
            break;
          default:
            mask = 55;
            break;
        }
        chars[i] = (char) (chars[i] ^ (110 ^ mask));
        i++;
      }
      if (chars.length <= i) {
        break;
      }
      decode = true;
    }
    // The interned result is the message of the IllegalArgumentException thrown in appendChunk.
    valueTooLargeMessage = new String(chars).intern();
  }
}
