/*
 * Turns a string into bytes, and bytes back into a string, with BigInteger arithmetic. Every
 * BigInteger call, field read and the decrypt step are reached through ArgPacker lookups chosen by
 * a numeric id and a 48-bit key. The constructors derive blockSize, maxIndex and radix from a bit
 * count obtained through reflection from the exponent. encrypt then folds the input into a running
 * value one character at a time and flushes each full block as a run of bytes. Checked exceptions
 * from any step leave through sneakyThrow without being declared.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class BigIntCipher
{
    /**
     * Charset name handed to new String in decrypt; if the name is not supported, decrypt returns
     * its fallback result instead of failing.
     */
    private final static String charsetName = "".intern();
    private static final byte[] emptyBytes = new byte[0];
    /**
     * Set only when the constructor finishes without the early return; otherwise it stays null and
     * blockSize stays 0.
     */
    private BigInteger radix;
    private final BigInteger modulus;
    private final BigInteger exponent;
    private int blockSize;
    /**
     * Bit count divided by 8, minus one; for example, 1024 bits gives 127.
     */
    private final int maxIndex;

    /**
     * Packs the three parts into one long: keyHigh from bit 32 up, keyMid in bits 16-31 and the
     * low 16 bits of keyLow in bits 0-15, so 1, 2, 3 gives 0x100020003. The long is XORed with a
     * constant and split again with the same layout, and the radix is fixed at 16.
     */
    public BigIntCipher(int keyHigh, short keyMid, BigInteger modulus, BigInteger exponent, int keyLow)
    {
        // the three key parts are re-keyed and split again for the protected constructor
        this(modulus,
            (int) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x7e019f4404b2L) >>> 32),
            exponent,
            16,
            (short) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x7e019f4404b2L) << 32 >>> 48),
            (int) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x7e019f4404b2L) << 48 >>> 48));
    }

    protected BigIntCipher(BigInteger modulus, int keyHigh, BigInteger exponent, int radix, short keyMid, int keyLow)
    {
        try
        {
            // Same packing as the public constructor, so these three arguments join back into one
            // key for the ArgPacker lookups.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            int[] flags = CipherException.flags();
            this.exponent = exponent;
            this.modulus = modulus;
            Object[] noArgs = ArgPacker.emptyArgs();
            Method sizeMethod = ArgPacker.resolveMethod(-7916449841924228154L, key);
            int modulusBits;
            try {
                // The resolved method is invoked on exponent, and its Integer result is the bit
                // count behind every size calculation below.
                modulusBits = (Integer) sizeMethod.invoke(exponent, noArgs);
            }
            catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the exception the target
                // itself threw.
                throw e.getTargetException();
            }
            maxIndex = (modulusBits / 8) - 1;
            // Number of radix digits needed to hold modulusBits bits: the bits times ln 2 over ln
            // radix, rounded up; for example, 10 bits in radix 10 gives ceil(3.01) = 4.
            int blockSize = (int)Math.ceil((double)modulusBits / Math.log(radix) * Math.log(2));
            if (flags != null)
            {
                // When flags is non-null, construction stops here, leaving blockSize at 0 and
                // radix null.
                return;
            }
            // round the block size up to a multiple of 5
            if (blockSize % 5 != 0)
            {
                // For example, 4 becomes (0 + 1) * 5 = 5 and 12 becomes 15; multiples of 5 are
                // left as they are.
                blockSize = (blockSize / 5 + 1) * 5;
            }
            this.blockSize = blockSize;
            this.radix = new BigInteger(Integer.toString(radix));
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public String decrypt(String input, long key) throws CipherException
    {
        try
        {
            // Only the packed argument uses the XORed key; the method lookup below uses the
            // unaltered key.
            long findArg = key ^ 0X2FD043112029L;
            try
            {
                Object[] args = ArgPacker.pack(input, findArg);
                Method method = ArgPacker.resolveMethod(8120263951621752300L, key);
                byte[] bytes;
                try {
                    // Invoked on this instance; the result must be a byte array or the cast fails.
                    bytes = (byte[]) method.invoke(this, args);
                }
                catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return new String(bytes, charsetName);
            }
            catch (UnsupportedEncodingException e)
            {
                // An unsupported charsetName yields the empty string instead of an exception.
                return "";
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public byte[] encrypt(String input, long key) throws CipherException
    {
        try
        {
            // Splits the XORed key with the constructors' layout: the high 32 bits, then two
            // 16-bit parts.
            long randomArg = key ^ 0X7F7BEADF9ACCL;
            int keyHigh = (int) (randomArg >>> 32);
            int keyMid = (int) (randomArg << 32 >>> 48);
            int keyLow = (int) (randomArg << 48 >>> 48);
            int[] flags = CipherException.flags();
            try
            {
                ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
                // The running value starts from a static field and is reset to it after every
                // flushed block.
                BigInteger currentValue = (BigInteger) ArgPacker.resolveField(6271702818551115450L, key).get(null);
                int index = 0;
                int i = 0;
                while (true)
                {
                    if (i < input.length())
                    {
                        char currentChar = input.charAt(i);
                        Object[] radixArgs = ArgPacker.pack(ArgPacker.resolveField(5809532156776530219L, key).get(this));
                        Method shiftMethod = ArgPacker.resolveMethod(6271983368513107573L, key);
                        Object shifted;
                        try {
                            shifted = shiftMethod.invoke(currentValue, radixArgs);
                        }
                        catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // These arguments line up with charToValue's parameters: keyHigh, keyMid
                        // as the short, the character, then keyLow.
                        Object[] digitArgs = ArgPacker.pack(keyHigh, (short) keyMid, currentChar, keyLow);
                        Method digitMethod = ArgPacker.resolveMethod(5807483717224647071L, key);
                        Object digit;
                        try {
                            digit = digitMethod.invoke(null, digitArgs);
                        }
                        catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] addArgs = ArgPacker.pack(digit);
                        Method addMethod = ArgPacker.resolveMethod(6272378375534365561L, key);
                        try {
                            currentValue = (BigInteger) addMethod.invoke(shifted, addArgs);
                        }
                        catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        index++;
                        // Block handling and advancing i happen only for a non-negative key with
                        // null flags; a zero key is rejected outright.
                        if (key >= 0 && flags == null)
                        {
                            if (key == 0)
                            {
                                throw new CipherException();
                            }
                            // a full block of digits has been read: transform it and append its bytes
                            if (index == ArgPacker.resolveField(5807442948329100922L, key).getInt(this))
                            {
                                // Two instance fields become the arguments of a method invoked on
                                // the running value, and its BigInteger result is the block
                                // written out.
                                Object[] blockArgs = ArgPacker.pack(ArgPacker.resolveField(5807602968335565491L, key).get(this),
                                    ArgPacker.resolveField(5807566428287525327L, key).get(this));
                                Method blockMethod = ArgPacker.resolveMethod(6272304516143024807L, key);
                                BigInteger block;
                                try {
                                    block = (BigInteger) blockMethod.invoke(currentValue, blockArgs);
                                }
                                catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] noArgs = ArgPacker.emptyArgs();
                                Method toBytesMethod = ArgPacker.resolveMethod(5835817184184721519L, key);
                                byte[] bytes;
                                try {
                                    bytes = (byte[]) toBytesMethod.invoke(block, noArgs);
                                }
                                catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // Keeps at most the trailing n bytes, where n comes from an int
                                // field: with 130 bytes and n = 128 it writes from offset 2 for
                                // 128 bytes; with 100 bytes it writes all 100 from offset 0.
                                outputBytes.write(bytes, Math.max(bytes.length - ArgPacker.resolveField(5807744601721187556L, key).getInt(this), 0),
                                    Math.min(bytes.length, ArgPacker.resolveField(5807744601721187556L, key).getInt(this)));
                                currentValue = (BigInteger) ArgPacker.resolveField(6271702818551115450L, key).get(null);
                                index = 0;
                            }
                            i++;
                            continue;
                        }
                        if (flags == null)
                        {
                            continue;
                        }
                    }
                    // Reached when the input is used up, or right after a character when flags is
                    // non-null; a negative key returns what was written without the partial-block
                    // check.
                    if (key < 0)
                    {
                        break;
                    }
                    // leftover digits that do not fill a whole block are an error
                    if (index != 0)
                    {
                        throw new CipherException();
                    }
                    outputBytes.close();
                    break;
                }
                // Empty input writes nothing, so a non-negative key then returns an empty array.
                return outputBytes.toByteArray();
            }
            catch (IOException e)
            {
                // An IOException from the stream returns the array held in a static field.
                return (byte[]) ArgPacker.resolveField(5807676199323323674L, key).get(null);
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    private static BigInteger charToValue(int keyHigh, short index, char v, int radix) throws CipherException
    {
        try
        {
            // Same 48-bit packing as the constructors, with index and radix as the middle and low
            // parts.
            long key = (long) keyHigh << 32 | (long) index << 48 >>> 32 | (long) radix << 48 >>> 48;
            int[] flags = CipherException.flags();
            if (flags != null)
            {
                if (index >= 0)
                {
                    throw new CipherException();
                }
                return (BigInteger) (Object) flags;
            }
            int value;
            // With index above zero, keyHigh above zero and radix not negative, '0'-'9' map to
            // 0-9, 'A'-'Z' to 10-35, 'a'-'z' to 36-61 and '!'-')' to 62-70. For example, 'B' gives
            // 1 + 10 = 11 and '#' gives 2 + 62 = 64.
            resolved:
            {
                // each range check hands its bounds on to the next one; a check fails when low > high
                int low;
                int high;
                // '0'..'9'
                if (v < '0')
                {
                    low = 'A';
                    high = v;
                }
                else
                {
                    low = v;
                    high = '9';
                    if (index > 0)
                    {
                        if (v <= '9')
                        {
                            if (keyHigh < 0)
                            {
                                // A negative keyHigh yields null instead of a digit.
                                return null;
                            }
                            value = v - '0';
                            break resolved;
                        }
                        low = 'A';
                        high = v;
                    }
                }
                // 'A'..'Z'
                if (low > high)
                {
                    low = 'a';
                    high = v;
                }
                else
                {
                    low = v;
                    high = 'Z';
                    if (index > 0)
                    {
                        if (v <= 'Z')
                        {
                            if (radix < 0)
                            {
                                // A negative radix argument yields null for an upper-case letter.
                                return null;
                            }
                            value = v - 'A' + 10;
                            break resolved;
                        }
                        low = 'a';
                        high = v;
                    }
                }
                // 'a'..'z'
                if (low > high)
                {
                    low = '!';
                    high = v;
                }
                else
                {
                    low = v;
                    high = 'z';
                    if (index >= 0)
                    {
                        if (v <= 'z')
                        {
                            if (keyHigh <= 0)
                            {
                                return null;
                            }
                            value = v - 'a' + 36;
                            break resolved;
                        }
                        low = '!';
                        high = v;
                    }
                }
                // '!'..')'
                if (index >= 0)
                {
                    if (low > high)
                    {
                        throw new CipherException();
                    }
                    low = v;
                    high = ')';
                }
                // A character outside all four ranges, such as ':' or '{', reaches this check with
                // low above high and is rejected.
                if (low > high)
                {
                    throw new CipherException();
                }
                if (index < 0)
                {
                    return null;
                }
                value = v - '!' + 62;
            }
            // The digit is boxed as a long for a static method resolved by id and key, whose
            // BigInteger result is returned.
            Object[] args = ArgPacker.pack((long) value);
            Method method = ArgPacker.resolveMethod(-3631457647701029316L, key);
            try {
                return (BigInteger) method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so any Throwable, checked or not, leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // treats that branch as ending there.
        throw (T) thrown;
    }
}
