/*
 * Provides BigInteger routines: a bounded random draw, a word-array computation of a result from a
 * value and a modulus, a word-array check of a value against a modulus, and random values built
 * from raw bytes. Every arithmetic step is a reflective call on a Method or Field handle that
 * ArgPacker resolves from a fixed id and a per-call long key. Each public entry point with split
 * key parameters packs them into one long in the same bit layout, XORs that key with constants,
 * and splits the results back into parts for nested calls. Class initialization unpacks the string
 * tables and then builds the constants. decodeString decodes those strings lazily and caches them.
 * Every reflective call unwraps InvocationTargetException and leaves through rethrow.
 */
package com.jetbrains.crypto.prime;

import com.intellij.ide.async.FormTelemetry;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * BigInteger helpers. Every operation is dispatched reflectively through handles resolved by {@link ArgPacker}
 * from a handle id and the key passed in by the caller.
 */
public final class PrimeGenerator {

    /**
     * Built during class initialization by passing 0L to the static handle that also yields
     * CONST_1 to CONST_3; public and final, so callers can read it once the class is initialized.
     */
    public static final BigInteger CONST_0;
    /**
     * Built from 1L through the same static handle as CONST_0; public and final.
     */
    public static final BigInteger CONST_1;
    /**
     * Built from 2L through the same static handle as CONST_0; public and final.
     */
    public static final BigInteger CONST_2;
    /**
     * Built from 3L through the same static handle; unlike the first three constants it is
     * private.
     */
    private static final BigInteger CONST_3;
    /**
     * Parsed in radix 16 from a decoded string-table entry during class initialization.
     */
    private static final BigInteger HEX_MODULUS;
    /**
     * Holds the int returned by a no-argument handle invoked on the object that the static handle
     * builds from 743L.
     */
    private static final int bitLength;
    /**
     * Still-encoded strings filled by the unpacking loop in the static initializer; decodeString
     * reads its entries by slot index.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache that parallels encodedStrings: a null slot means that entry has not been decoded
     * yet, and decodeString fills each slot on first use.
     */
    private static final String[] decodedStrings;

    static {
        // The whole initializer runs inside one try, so any failure, checked or not, leaves
        // through rethrow as the original throwable. A non-Error thrown from class initialization
        // reaches callers wrapped by the JVM in ExceptionInInitializerError.
        try {
            // seed is the key for every handle lookup in this initializer and, cast to int, the
            // seed that decodeString receives.
            long seed = 127432469602106L;
            // Eight slots; each decoded chunk from either pass takes the next slot through count.
            String[] strings = new String[8];
            int count = 0;
            String packed = "";
            // packedLength bounds the walk over packed; no further chunk length is read once
            // offset reaches it.
            int packedLength = ""
                    .length();
            // The first chunk's length comes from this char literal ('#' has the value 35); each
            // later length is read from packed itself.
            char chunkLength = '#';
            // Starts at -1 because the substring call pre-increments it, so the first chunk begins
            // at index 0.
            int offset = -1;
            // key is XORed into every per-position mask; the second pass switches it to 66.
            int key = 39;
            // Marks that the second table is being unpacked, so the loop ends after that table
            // instead of starting another one.
            boolean lastPass = false;
            // Unpacks the string table chunk by chunk; a second table follows the first one with another key.
            while (true) {
                // After a chunk, offset points at the length char that follows it, so the
                // pre-increment skips that char and the next chunk starts right after it.
                char[] chars = packed.substring(++offset, offset + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    // Seven masks repeat by position. Position 9 uses case 2 because 9 % 7 = 2,
                    // the same mask as position 2.
                    switch (index % 7) {
                        case 0:
                            mask = 106;
                            break;
                        case 1:
                            mask = 49;
                            break;
                        case 2:
                            mask = 103;
                            break;
                        case 3:
                            mask = 36;
                            break;
                        case 4:
                            mask = 10;
                            break;
                        case 5:
                            mask = 12;
                            break;
                        default:
                            mask = 108;
                            break;
                    }
                    // Each char is XORed with key ^ mask. With key 39 at position 0, the char is
                    // XORed with 39 ^ 106 = 77.
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                // Each chunk is interned and stored in order. count is shared by both passes, so
                // the second table's chunks follow the first table's chunks in the same array.
                strings[count++] = new String(chars).intern();
                // offset now sits on the char after the chunk. If that char is still inside
                // packed, it holds the next chunk's length.
                if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue;
                }
                // The second table is unpacked only once; after its last chunk the loop ends.
                if (lastPass) {
                    break;
                }
                packed = "";
                packedLength = ""
                        .length();
                chunkLength = '\u001c';
                offset = -1;
                key = 66;
                lastPass = true;
            }
            // Both arrays must be assigned before the decodeString call for HEX_MODULUS below,
            // because decodeString indexes both of them.
            encodedStrings = strings;
            decodedStrings = new String[8];

            // Each constant is built the same way: pack one long, resolve the handle for id
            // 6629318362709958566 with seed, invoke it with a null receiver as a static method,
            // and cast the result to BigInteger.
            Object[] zeroArgs = ArgPacker.pack(0L);
            // The lookup key is seed throughout the initializer, so this id and key pair is reused
            // for all four constants and for the 743L object.
            Method zeroMethod = ArgPacker.resolveMethod(6629318362709958566L, seed);
            BigInteger zero;
            try {
                zero = (BigInteger) zeroMethod.invoke(null, zeroArgs);
            } catch (InvocationTargetException e) {
                // Rethrows the handle's own exception instead of the reflection wrapper; the outer
                // catch then passes it on through rethrow.
                throw e.getTargetException();
            }
            CONST_0 = zero;
            Object[] oneArgs = ArgPacker.pack(1L);
            // The handle is resolved again instead of reusing zeroMethod; the id and key are the
            // same as before.
            Method oneMethod = ArgPacker.resolveMethod(6629318362709958566L, seed);
            BigInteger one;
            try {
                one = (BigInteger) oneMethod.invoke(null, oneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            CONST_1 = one;
            Object[] twoArgs = ArgPacker.pack(2L);
            Method twoMethod = ArgPacker.resolveMethod(6629318362709958566L, seed);
            BigInteger two;
            try {
                two = (BigInteger) twoMethod.invoke(null, twoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            CONST_2 = two;
            Object[] threeArgs = ArgPacker.pack(3L);
            Method threeMethod = ArgPacker.resolveMethod(6629318362709958566L, seed);
            BigInteger three;
            try {
                three = (BigInteger) threeMethod.invoke(null, threeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            CONST_3 = three;
            // The hex string is parsed in radix 16, so a result that is not valid hex throws
            // NumberFormatException, which fails class initialization through the outer catch.
            HEX_MODULUS = new BigInteger(decodeString(-789958890 - -(char) -15476, 789958890 - (char) -14021,
                    (int) seed), 16);
            // The same static handle, given 743L, returns the object that the no-argument handle
            // with id 6655500660251260344 is then invoked on.
            Object[] sourceArgs = ArgPacker.pack(743L);
            Method sourceMethod = ArgPacker.resolveMethod(6629318362709958566L, seed);
            Object source;
            try {
                source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] lengthArgs = ArgPacker.emptyArgs();
            Method lengthMethod = ArgPacker.resolveMethod(6655500660251260344L, seed);
            int length;
            try {
                // The receiver here is source, not null, so this handle is an instance method on
                // whatever the previous call returned; its Integer result is unboxed into length.
                length = (Integer) lengthMethod.invoke(source, lengthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            bitLength = length;
        } catch (Throwable error) {
            // rethrow never returns normally. Writing throw in front of it tells the compiler this
            // path ends, so the final fields need no assignment on it.
            throw rethrow(error);
        }
    }

    /**
     * Draws a random value between {@code min} and {@code max}; equal bounds return {@code min}.
     */
    public static BigInteger randomInRange(int keyHigh, BigInteger min, short keyMid, int keyLow, BigInteger max,
            SecureRandom random) {
        // The try wraps the whole body, so reflective failures and checked exceptions leave
        // through rethrow as the original throwable.
        try {
            // Packs keyHigh into bits 32-63, the low 16 bits of keyMid into bits 16-31 and the low
            // 16 bits of keyLow into bits 0-15. For example, keyHigh 1, keyMid 2 and keyLow 3 give
            // 0x0000000100020003. Each shift pair drops sign extension, so a negative keyMid
            // contributes only its own 16 bits.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // XOR with zero leaves rangeKey equal to key; it is split back into the same three
            // parts for the nested range call.
            long rangeKey = key ^ 0L;
            // These three lines undo the packing: the example key gives rangeKeyHigh 1,
            // rangeKeyMid 2 and rangeKeyLow 3. rangeKeyMid lies in 0..65535 and is cast to short
            // when it is packed.
            int rangeKeyHigh = (int) (rangeKey >>> 32);
            int rangeKeyMid = (int) (rangeKey << 32 >>> 48);
            int rangeKeyLow = (int) (rangeKey << 48 >>> 48);
            // bitsKey is the long key passed to the random-value handle in both draw paths below.
            long bitsKey = key ^ 0x325cc06df90eL;
            // When the array from TelemetryState.current() is null, the code takes the checking
            // paths; when it is non-null, most checks are skipped.
            FormTelemetry[] telemetry = TelemetryState.current();
            Object[] compareArgs = ArgPacker.pack(max);
            // Invoked on min with max as its argument; the int result, order, decides the early
            // exits below.
            Method compareMethod = ArgPacker.resolveMethod(-6311772815754910935L, key);
            int order;
            try {
                order = (Integer) compareMethod.invoke(min, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // bound starts as order. When order is negative it is replaced by the no-argument
            // handle's result on min, and the split test then compares it with half of max's
            // result.
            int bound = order;
            Object guard = telemetry;
            // With keyMid non-negative and telemetry null, an order of 0 returns min, a positive
            // order throws IllegalArgumentException, and a negative order continues with bound
            // taken from min.
            if (keyMid >= 0) {
                if (guard == null) {
                    if (bound >= 0) {
                        if (order <= 0) {
                            return min;
                        }
                        // passThrough returns its argument, so this throws the exception with the
                        // decoded message directly.
                        throw passThrough(new IllegalArgumentException(decodeString(-1780454880 - 25487,
                                -1780454880 - 8981, (int) key)));
                    }
                    Object[] lengthArgs = ArgPacker.emptyArgs();
                    // Reached only with a negative order. bound becomes the result of the
                    // no-argument handle (id -6311470217596927604) invoked on min.
                    Method lengthMethod = ArgPacker.resolveMethod(-6311470217596927604L, key);
                    try {
                        bound = (Integer) lengthMethod.invoke(min, lengthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // guard carries the telemetry array into the split decision. It is then reused to
                // hold max's handle result as an Integer.
                guard = telemetry;
            }
            // Breaking keepBound keeps bound as computed. Leaving splitRange instead resets bound
            // to zero before sampling starts.
            keepBound: {
                splitRange: {
                    if (keyLow >= 0) {
                        // A non-null telemetry skips the split test, and the attempt counter then
                        // starts at the current bound.
                        if (guard != null) {
                            break keepBound;
                        }
                        Object[] lengthArgs = ArgPacker.emptyArgs();
                        Method lengthMethod = ArgPacker.resolveMethod(-6311470217596927604L, key);
                        try {
                            // The same no-argument handle used on min is now invoked on max, so
                            // the two results can be compared below.
                            guard = lengthMethod.invoke(max, lengthArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // With keyLow non-negative and telemetry null, guard holds the Integer from
                    // max's no-argument handle at this point.
                    int maxBits = (Integer) guard;
                    // For example, bound 10 against maxBits 64 gives 10 <= 32, so rejection
                    // sampling is used; bound 40 against 64 takes the offset path below.
                    if (bound <= maxBits / 2) {
                        break splitRange;
                    }
                    // Wide range: draw an offset from the origin up to the span and shift it by min.
                    Object origin = ArgPacker.resolveField(-5822264446924553308L, key).get(null);
                    Object[] spanArgs = ArgPacker.pack(min);
                    // span is the result of a handle invoked on max with min as its argument; it
                    // becomes the upper argument of the nested draw.
                    Method spanMethod = ArgPacker.resolveMethod(-5822445173790457120L, key);
                    Object span;
                    try {
                        span = spanMethod.invoke(max, spanArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The argument order matches this method's own parameter shape (int,
                    // BigInteger, short, int, BigInteger, SecureRandom) and uses the re-split
                    // rangeKey parts.
                    Object[] rangeArgs = ArgPacker.pack(rangeKeyHigh, origin, (short) rangeKeyMid, rangeKeyLow, span,
                            random);
                    Method rangeMethod = ArgPacker.resolveMethod(-5822172599089570364L, key);
                    Object offset;
                    try {
                        offset = rangeMethod.invoke(null, rangeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = ArgPacker.pack(min);
                    // The drawn offset is combined with min through a handle invoked on offset
                    // with min as its argument, and the result is returned.
                    Method addMethod = ArgPacker.resolveMethod(-6311283455083760613L, key);
                    try {
                        return (BigInteger) addMethod.invoke(offset, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Reached only by leaving splitRange, so the sampling loop starts counting
                // attempts from zero.
                bound = 0;
            }
            // attempt counts rejected candidates. At 1000 the loop stops rejection sampling and
            // makes a single offset draw below the span.
            int attempt = bound;
            // Rejection sampling for up to 1000 attempts, then an offset drawn below the span.
            nextAttempt:
            while (true) {
                Object bitSource = null;
                boolean fromSpan;
                // Each new attempt fetches max's no-argument handle result again and uses it as
                // the bit count for the candidate.
                if (attempt < 1000) {
                    Object[] lengthArgs = ArgPacker.emptyArgs();
                    Method lengthMethod = ArgPacker.resolveMethod(-6311470217596927604L, key);
                    try {
                        bitSource = lengthMethod.invoke(max, lengthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    fromSpan = false;
                } else {
                    fromSpan = true;
                }
                // The inner loop lets the span path change fromSpan and retry without going back
                // through the attempt check.
                while (true) {
                    int bits;
                    pick: {
                        if (!fromSpan) {
                            int candidateBits = (Integer) bitSource;
                            // The argument shape (int, SecureRandom, long) matches
                            // randomBigInteger; bitsKey is the long key.
                            Object[] randomArgs = ArgPacker.pack(candidateBits, random, bitsKey);
                            Method randomMethod = ArgPacker.resolveMethod(-5822044150003141369L, key);
                            BigInteger candidate;
                            try {
                                candidate = (BigInteger) randomMethod.invoke(null, randomArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            FormTelemetry[] candidateGuard = telemetry;
                            // A candidate is accepted only if both comparisons pass: the result
                            // against min must be non-negative and the result against max
                            // non-positive. A candidate equal to either bound is therefore kept.
                            if (keyMid >= 0 && candidateGuard == null) {
                                Object[] lowArgs = ArgPacker.pack(min);
                                Method lowMethod = ArgPacker.resolveMethod(-6311772815754910935L, key);
                                int lowOrder;
                                try {
                                    lowOrder = (Integer) lowMethod.invoke(candidate, lowArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (telemetry != null) {
                                    bits = lowOrder;
                                    break pick;
                                }
                                if (lowOrder >= 0) {
                                    if (telemetry != null) {
                                        return candidate;
                                    }
                                    Object[] highArgs = ArgPacker.pack(max);
                                    Method highMethod = ArgPacker.resolveMethod(-6311772815754910935L, key);
                                    int highOrder;
                                    try {
                                        highOrder = (Integer) highMethod.invoke(candidate, highArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (highOrder <= 0) {
                                        return candidate;
                                    }
                                }
                                // A rejected candidate increments attempt. With telemetry null,
                                // control returns to nextAttempt, which checks the 1000 limit
                                // again.
                                attempt++;
                                candidateGuard = telemetry;
                            }
                            // A non-null telemetry sends the retry down the span path instead of
                            // another rejection round.
                            if (candidateGuard != null) {
                                fromSpan = true;
                                continue;
                            }
                            continue nextAttempt;
                        }
                        // On the span path, the result of the span handle invoked on max with min
                        // replaces bitSource.
                        Object[] spanArgs = ArgPacker.pack(min);
                        Method spanMethod = ArgPacker.resolveMethod(-5822445173790457120L, key);
                        try {
                            bitSource = spanMethod.invoke(max, spanArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (keyLow <= 0) {
                            fromSpan = false;
                            continue;
                        }
                        Object[] lengthArgs = ArgPacker.emptyArgs();
                        Method lengthMethod = ArgPacker.resolveMethod(-6311470217596927604L, key);
                        Object span = bitSource;
                        try {
                            // Uses one bit fewer than the span's handle result: a span result of 8
                            // gives 7 bits for the offset draw.
                            bits = ((Integer) lengthMethod.invoke(span, lengthArgs)).intValue() - 1;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // The draw receives the same random source and bitsKey as the candidate draws
                    // above.
                    Object[] offsetArgs = ArgPacker.pack(bits, random, bitsKey);
                    Method offsetMethod = ArgPacker.resolveMethod(-5822044150003141369L, key);
                    Object offset;
                    try {
                        offset = offsetMethod.invoke(null, offsetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = ArgPacker.pack(min);
                    // The result is the offset combined with min, the same combination the
                    // wide-range path uses.
                    Method addMethod = ArgPacker.resolveMethod(-6311283455083760613L, key);
                    try {
                        return (BigInteger) addMethod.invoke(offset, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
        } catch (Throwable error) {
            // Any throwable from the body, including an unwrapped handle exception, is rethrown
            // unchanged.
            throw rethrow(error);
        }
    }

    /**
     * Computes the inverse of {@code value} for the given modulus on word arrays.
     */
    public static BigInteger modInverse(BigInteger modulus, int keyHigh, BigInteger value, short keyMid, int keyLow) {
        // The try routes every failure through rethrow without wrapping it.
        try {
            // Same packing as randomInRange: keyHigh in the top 32 bits, then the low 16 bits of
            // keyMid and the low 16 bits of keyLow.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // The same wordsKey is passed when modulus and value are converted to word arrays
            // below.
            long wordsKey = key ^ 0x45217b2dda67L;
            // inverseKey is split into high, middle and low parts in the packing layout and passed
            // to the word-array routine.
            long inverseKey = key ^ 0x4833bc00d51fL;
            int inverseKeyHigh = (int) (inverseKey >>> 32);
            int inverseKeyMid = (int) (inverseKey << 32 >>> 48);
            int inverseKeyLow = (int) (inverseKey << 48 >>> 48);
            // resultKey is the long key used when the result words are turned back into a
            // BigInteger.
            long resultKey = key ^ 0x3ccd3ab52ed3L;
            FormTelemetry[] telemetry = TelemetryState.current();
            int state;
            // Breaking takeBits leaves state as computed. Breaking useModulusBits keeps value and
            // sets state from modulus's length handle. Finishing replaceValue first stores reduced
            // into value.
            takeBits: {
                useModulusBits: {
                    BigInteger reduced;
                    replaceValue: {
                        checkRange: {
                            // The boolean handle result on modulus, called with argument 0, is
                            // stored in state as 1 or 0. A 0 with keyHigh non-negative and
                            // telemetry null throws IllegalArgumentException.
                            Object[] testArgs = ArgPacker.pack(0);
                            Method testMethod = ArgPacker.resolveMethod(1256930003786471777L, key);
                            try {
                                state = ((Boolean) testMethod.invoke(modulus, testArgs)).booleanValue()
                                        ? 1 : 0;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            FormTelemetry[] guard = telemetry;
                            if (keyHigh >= 0) {
                                if (guard == null) {
                                    if (state == 0) {
                                        throw passThrough(new IllegalArgumentException(decodeString(
                                                1405070400 - (char) -4937, 1405070400 - (char) -9007, (int) key)));
                                    }
                                    Object[] signArgs = ArgPacker.emptyArgs();
                                    Method signMethod = ArgPacker.resolveMethod(1597674109191260468L, key);
                                    try {
                                        // state is then overwritten with the result of the
                                        // no-argument handle with id 1597674109191260468 on
                                        // modulus, which the check below examines.
                                        state = (Integer) signMethod.invoke(modulus, signArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                if (keyLow < 0) {
                                    break checkRange;
                                }
                                guard = telemetry;
                            }
                            if (guard != null) {
                                break checkRange;
                            }
                            // Only a state of exactly 1 passes; any other value ends in
                            // ArithmeticException with a decoded message.
                            if (state != 1) {
                                throw new ArithmeticException(decodeString(1405070400 - (char) -4938,
                                        -1405070400 - -(char) -1731, (int) key));
                            }
                            // reduced starts as value itself, so leaving replaceValue without the
                            // mod call leaves value unchanged.
                            reduced = value;
                            // signArgs reuses the telemetry variable. When keyLow is positive and
                            // telemetry is null, it becomes the empty argument array for the next
                            // call.
                            Object[] signArgs = telemetry;
                            if (keyLow > 0) {
                                if (signArgs != null) {
                                    break replaceValue;
                                }
                                signArgs = ArgPacker.emptyArgs();
                            }
                            Method signMethod = ArgPacker.resolveMethod(1597674109191260468L, key);
                            try {
                                // state now holds the same handle's result for value, which the
                                // reduce block tests.
                                state = (Integer) signMethod.invoke(reduced, signArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // With keyMid negative, a negative state goes straight to the mod handle;
                        // otherwise state becomes value's length handle result. With keyMid
                        // non-negative, state still holds value's handle result from above.
                        reduce: {
                            if (keyMid < 0) {
                                if (state < 0) {
                                    break reduce;
                                }
                                Object[] lengthArgs = ArgPacker.emptyArgs();
                                Method lengthMethod = ArgPacker.resolveMethod(1256600920250333333L, key);
                                try {
                                    state = (Integer) lengthMethod.invoke(value, lengthArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            // A non-null telemetry skips the reduction and uses state directly as
                            // the bit count.
                            if (telemetry != null) {
                                break takeBits;
                            }
                            Object[] lengthArgs = ArgPacker.emptyArgs();
                            Method lengthMethod = ArgPacker.resolveMethod(1256600920250333333L, key);
                            int modulusBits;
                            try {
                                modulusBits = (Integer) lengthMethod.invoke(modulus, lengthArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // value is reduced only when state exceeds modulus's length result.
                            // For example, state 300 against 256 reduces value, while 200 keeps
                            // value and jumps to useModulusBits.
                            if (state > modulusBits) {
                                break reduce;
                            }
                            break useModulusBits;
                        }
                        Object[] modArgs = ArgPacker.pack(modulus);
                        // The mod handle is invoked on value with modulus as its argument; its
                        // result replaces value when replaceValue finishes.
                        Method modMethod = ArgPacker.resolveMethod(1256823947447176728L, key);
                        try {
                            reduced = (BigInteger) modMethod.invoke(value, modArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    value = reduced;
                }
                // On every path except the non-null telemetry one, bits comes from modulus's
                // length handle, so both word arrays below are built with modulus's count.
                Object[] lengthArgs = ArgPacker.emptyArgs();
                Method lengthMethod = ArgPacker.resolveMethod(1256600920250333333L, key);
                try {
                    state = (Integer) lengthMethod.invoke(modulus, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int bits = state;
            // modulus and value are converted with the same bits and wordsKey.
            Object[] modulusArgs = ArgPacker.pack(bits, wordsKey, modulus);
            Method modulusWordsMethod = ArgPacker.resolveMethod(1597790374675898764L, key);
            int[] modulusWords;
            try {
                // A static handle, invoked with a null receiver, that turns a bit count, a key and
                // a BigInteger into an int array.
                modulusWords = (int[]) modulusWordsMethod.invoke(null, modulusArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = ArgPacker.pack(bits, wordsKey, value);
            Method valueWordsMethod = ArgPacker.resolveMethod(1597790374675898764L, key);
            int[] valueWords;
            try {
                valueWords = (int[]) valueWordsMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // length is the modulus word array's length, and the create handle receives it to
            // build resultWords.
            int length = modulusWords.length;
            Object[] createArgs = ArgPacker.pack(length);
            Method createMethod = ArgPacker.resolveMethod(1597374798869974783L, key);
            int[] resultWords;
            try {
                resultWords = (int[]) createMethod.invoke(null, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // resultLength and words default to zero and modulusWords. Only the telemetry-null
            // path replaces them with the routine's output.
            int resultLength = 0;
            int[] words = modulusWords;
            if (telemetry == null) {
                // The word-array routine receives the re-split inverseKey parts, both word arrays
                // and resultWords. An int outcome equal to resultLength, which is still 0 here,
                // throws ArithmeticException.
                Object[] inverseArgs = ArgPacker.pack(inverseKeyHigh, (short) inverseKeyMid, modulusWords, valueWords,
                        inverseKeyLow, resultWords);
                Method inverseMethod = ArgPacker.resolveMethod(1597491766153529249L, key);
                int outcome;
                try {
                    outcome = (Integer) inverseMethod.invoke(null, inverseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (resultLength == outcome) {
                    throw new ArithmeticException(decodeString(1405070400 - (char) -4939,
                            -1405070400 - -(char) -21426, (int) key));
                }
                // On success, the result is read from resultWords at the full modulus word length.
                resultLength = length;
                words = resultWords;
            }
            Object[] resultArgs = ArgPacker.pack(resultLength, words, resultKey);
            // Converts the chosen words and length back into a BigInteger using resultKey.
            Method resultMethod = ArgPacker.resolveMethod(1597513808857990629L, key);
            BigInteger inverse;
            try {
                inverse = (BigInteger) resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With a non-null telemetry array, FormTelemetry's static counter is read, incremented
            // and written back. It runs only after a result exists, so a call that fails earlier
            // leaves the counter unchanged.
            if (telemetry != null) {
                int count = FormTelemetry.getCounter();
                count++;
                FormTelemetry.setCounter(count);
            }
            return inverse;
        } catch (Throwable error) {
            // Handle exceptions and the explicit IllegalArgumentException and ArithmeticException
            // cases all leave here unchanged.
            throw rethrow(error);
        }
    }

    /**
     * Checks {@code value} against the given modulus on word arrays.
     */
    public static boolean isCoprime(BigInteger modulus, long key, BigInteger value) {
        // key arrives already packed as a long, and its sign, not the sign of a key part, selects
        // the branches below.
        try {
            // wordsKey and checkKey are derived by XOR with fixed constants; checkKey is split
            // into three parts in the same layout used elsewhere.
            long wordsKey = key ^ 0x5dab758c17bfL;
            long checkKey = key ^ 0x62034150b128L;
            int checkKeyHigh = (int) (checkKey >>> 32);
            int checkKeyMid = (int) (checkKey << 32 >>> 48);
            int checkKeyLow = (int) (checkKey << 48 >>> 48);
            FormTelemetry[] telemetry = TelemetryState.current();
            int state;
            FormTelemetry[] guard;
            // Breaking checkOne skips both the equality test and the guard assignment. Breaking
            // assignGuard skips only the equality test. Breaking compareOne runs the equality test
            // on value as it stands.
            checkOne: {
                assignGuard: {
                    compareOne: {
                        BigInteger reduced;
                        replaceValue: {
                            checkRange: {
                                // As in modInverse, with key positive and telemetry null, a false
                                // boolean result on modulus throws IllegalArgumentException. state
                                // then becomes modulus's no-argument handle result, which must
                                // equal 1.
                                Object[] testArgs = ArgPacker.pack(0);
                                Method testMethod = ArgPacker.resolveMethod(-2546332969491442503L, key);
                                try {
                                    state = ((Boolean) testMethod.invoke(modulus, testArgs))
                                            .booleanValue() ? 1 : 0;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                FormTelemetry[] rangeGuard = telemetry;
                                if (key > 0L) {
                                    if (rangeGuard == null) {
                                        if (state == 0) {
                                            throw passThrough(new IllegalArgumentException(decodeString(
                                                    1562354400 - 12428, 1562354400 - 23620, (int) key)));
                                        }
                                        Object[] signArgs = ArgPacker.emptyArgs();
                                        Method signMethod = ArgPacker.resolveMethod(-2597437164030606100L, key);
                                        try {
                                            state = (Integer) signMethod.invoke(modulus, signArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    if (key < 0L) {
                                        break checkRange;
                                    }
                                    rangeGuard = telemetry;
                                }
                                if (rangeGuard != null) {
                                    break checkRange;
                                }
                                // Any state other than 1 ends in ArithmeticException with a
                                // decoded message.
                                if (state != 1) {
                                    throw new ArithmeticException(decodeString(1562354400 - 12427,
                                            1562354400 - 27884, (int) key));
                                }
                                // reduced starts as value, so value changes only if the mod handle
                                // runs.
                                reduced = value;
                                Object[] signArgs = telemetry;
                                if (key > 0L) {
                                    if (signArgs != null) {
                                        break replaceValue;
                                    }
                                    signArgs = ArgPacker.emptyArgs();
                                }
                                Method signMethod = ArgPacker.resolveMethod(-2597437164030606100L, key);
                                try {
                                    state = (Integer) signMethod.invoke(reduced, signArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            // For a non-negative key, a negative state sends value to the mod
                            // handle; otherwise state becomes value's length handle result.
                            reduce: {
                                if (key >= 0L) {
                                    if (state < 0) {
                                        break reduce;
                                    }
                                    Object[] lengthArgs = ArgPacker.emptyArgs();
                                    Method lengthMethod = ArgPacker.resolveMethod(-2546698267805944499L, key);
                                    try {
                                        state = (Integer) lengthMethod.invoke(value, lengthArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                guard = telemetry;
                                // A key of zero or below skips the equality test entirely, and
                                // state carries its earlier handle result into the check below.
                                if (key <= 0L) {
                                    break checkOne;
                                }
                                if (guard != null) {
                                    break assignGuard;
                                }
                                Object[] lengthArgs = ArgPacker.emptyArgs();
                                Method lengthMethod = ArgPacker.resolveMethod(-2546698267805944499L, key);
                                int modulusBits;
                                try {
                                    modulusBits = (Integer) lengthMethod.invoke(modulus, lengthArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // value is reduced by modulus only when state exceeds modulus's
                                // length result; otherwise the equality test runs on value
                                // unchanged.
                                if (state > modulusBits) {
                                    break reduce;
                                }
                                break compareOne;
                            }
                            Object[] modArgs = ArgPacker.pack(modulus);
                            // The mod handle is invoked on value with modulus as its argument, and
                            // its result replaces value.
                            Method modMethod = ArgPacker.resolveMethod(-2546440125019405376L, key);
                            try {
                                reduced = (BigInteger) modMethod.invoke(value, modArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        value = reduced;
                    }
                    // value is compared, through an equality handle, with a static field read
                    // through a handle; state becomes 1 on a match and 0 otherwise.
                    Object[] oneArgs = ArgPacker.pack(ArgPacker.resolveField(-2597277838248347707L, key).get(null));
                    Method equalsMethod = ArgPacker.resolveMethod(-2546055760310975305L, key);
                    try {
                        state = ((Boolean) equalsMethod.invoke(value, oneArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                guard = telemetry;
            }
            // With telemetry null, a non-zero state returns true at once without any word
            // conversion. Otherwise state becomes modulus's length result, which sets the bit
            // count for the conversion.
            if (guard == null) {
                if (state != 0) {
                    return true;
                }
                Object[] lengthArgs = ArgPacker.emptyArgs();
                Method lengthMethod = ArgPacker.resolveMethod(-2546698267805944499L, key);
                try {
                    state = (Integer) lengthMethod.invoke(modulus, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int bits = state;
            // Both arrays are built with the same bits and wordsKey.
            Object[] modulusArgs = ArgPacker.pack(bits, wordsKey, modulus);
            Method modulusWordsMethod = ArgPacker.resolveMethod(-2597339573462127532L, key);
            int[] modulusWords;
            try {
                modulusWords = (int[]) modulusWordsMethod.invoke(null, modulusArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = ArgPacker.pack(bits, wordsKey, value);
            Method valueWordsMethod = ArgPacker.resolveMethod(-2597339573462127532L, key);
            int[] valueWords;
            try {
                valueWords = (int[]) valueWordsMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The word-level check receives the three checkKey parts, and its Boolean result is
            // returned as the method's result.
            Object[] checkArgs = ArgPacker.pack(modulusWords, checkKeyHigh, valueWords, (short) checkKeyMid,
                    checkKeyLow);
            Method checkMethod = ArgPacker.resolveMethod(-2597211374296896590L, key);
            try {
                return (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds a non-negative random value from {@code bits} random bits.
     */
    public static BigInteger randomBigInteger(int bits, SecureRandom random, long key) {
        try {
            // bytesKey is split in the same layout used elsewhere. The parts follow bits in the
            // argument list, matching the randomBytes shape (int, int, short, int, SecureRandom).
            long bytesKey = key ^ 0x68db12e1bf2eL;
            Object[] args = ArgPacker.pack(bits, (int) (bytesKey >>> 32), (short) (int) (bytesKey << 32 >>> 48),
                    (int) (bytesKey << 48 >>> 48), random);
            // Static handle resolved with the caller's key; it returns the byte array that becomes
            // the magnitude.
            Method method = ArgPacker.resolveMethod(6214277736721676968L, key);
            byte[] bytes;
            try {
                bytes = (byte[]) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Signum 1 makes BigInteger read the bytes as an unsigned big-endian magnitude, so the
            // result is non-negative even when the first byte's top bit is set.
            return new BigInteger(1, bytes);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Fills enough bytes for {@code bits} random bits and clears the unused high bits of the first byte.
     */
    private static byte[] randomBytes(int bits, int keyHigh, short keyMid, int keyLow, SecureRandom random)
            throws IllegalArgumentException {
        try {
            // Same key packing as the other methods: keyHigh on top, then the low 16 bits of
            // keyMid and of keyLow.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            FormTelemetry[] telemetry = TelemetryState.current();
            // numerator and divisor start as bits and 1. The telemetry-null path replaces them
            // with bits + 7 and 8, which rounds up to whole bytes.
            int numerator = bits;
            int divisor = 1;
            if (telemetry == null) {
                // With telemetry null, a bits value below 1 throws IllegalArgumentException before
                // any array is created.
                if (numerator < divisor) {
                    throw passThrough(new IllegalArgumentException(decodeString(1198241940 + (char) -30685,
                            1198241940 + (char) -31492, (int) key)));
                }
                numerator = bits + 7;
                divisor = 8;
            }
            // For example, bits 12 gives (12 + 7) / 8 = 2 bytes, and bits 16 gives 23 / 8 = 2
            // bytes.
            int byteCount = numerator / divisor;
            byte[] output = new byte[byteCount];
            Object[] args = ArgPacker.pack(output);
            // The handle is invoked on random with output as its only argument. Its return value
            // is discarded, and output is used afterwards as filled.
            Method method = ArgPacker.resolveMethod(-1646837420113504105L, key);
            try {
                method.invoke(random, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Shift operators bind less tightly than arithmetic, so the shift amount is 8 *
            // byteCount - bits. For bits 12 that is 16 - 12 = 4, giving mask 255 >>> 4 = 15, so 4
            // bits remain in the first byte and 8 in the second, 12 in all. For bits 16 the mask
            // is 255 and every bit is kept.
            output[0] &= (byte) (255 >>> 8 * byteCount - bits);
            return output;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns its argument unchanged; callers write throw passThrough(new ...) so the exception is
     * thrown at the call site.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    /**
     * Returns the decoded text for one encodedStrings slot, decoding it on the first request and
     * returning the cached copy afterwards. The slot depends only on id and seed. salt and seed
     * together set the two starting key bytes, and the first encoded char's low byte picks the
     * shift.
     */
    private static String decodeString(int id, int salt, int seed) {
        // The & 0xffff keeps index within 0..65535 after the XORs. salt plays no part in choosing
        // the slot, so the first salt used for a slot fixes its cached text.
        int index = (id ^ seed ^ 0xffffad9f) & 0xffff;
        if (decodedStrings[index] == null) {
            // toCharArray returns a new array, so decoding in place leaves the entry in
            // encodedStrings untouched.
            char[] cs = encodedStrings[index].toCharArray();
            int shift;
            // Only the low 8 bits of the first encoded char select a case: values 0 to 254 have
            // their own case, and 255 falls to default.
            switch (cs[0] & 0xff) {
                case 0:
                    shift = 115;
                    break;
                case 1:
                    shift = 92;
                    break;
                case 2:
                    shift = 158;
                    break;
                case 3:
                    shift = 71;
                    break;
                case 4:
                    shift = 254;
                    break;
                case 5:
                    shift = 20;
                    break;
                case 6:
                    shift = 212;
                    break;
                case 7:
                    shift = 203;
                    break;
                case 8:
                    shift = 252;
                    break;
                case 9:
                    shift = 169;
                    break;
                case 10:
                    shift = 54;
                    break;
                case 11:
                    shift = 43;
                    break;
                case 12:
                    shift = 21;
                    break;
                case 13:
                    shift = 185;
                    break;
                case 14:
                    shift = 209;
                    break;
                case 15:
                    shift = 93;
                    break;
                case 16:
                    shift = 146;
                    break;
                case 17:
                    shift = 32;
                    break;
                case 18:
                    shift = 219;
                    break;
                case 19:
                    shift = 10;
                    break;
                case 20:
                    shift = 214;
                    break;
                case 21:
                    shift = 79;
                    break;
                case 22:
                    shift = 48;
                    break;
                case 23:
                    shift = 143;
                    break;
                case 24:
                    shift = 61;
                    break;
                case 25:
                    shift = 67;
                    break;
                case 26:
                    shift = 70;
                    break;
                case 27:
                    shift = 215;
                    break;
                case 28:
                    shift = 221;
                    break;
                case 29:
                    shift = 59;
                    break;
                case 30:
                    shift = 174;
                    break;
                case 31:
                    shift = 57;
                    break;
                case 32:
                    shift = 77;
                    break;
                case 33:
                    shift = 202;
                    break;
                case 34:
                    shift = 62;
                    break;
                case 35:
                    shift = 147;
                    break;
                case 36:
                    shift = 153;
                    break;
                case 37:
                    shift = 207;
                    break;
                case 38:
                    shift = 243;
                    break;
                case 39:
                    shift = 37;
                    break;
                case 40:
                    shift = 128;
                    break;
                case 41:
                    shift = 76;
                    break;
                case 42:
                    shift = 2;
                    break;
                case 43:
                    shift = 30;
                    break;
                case 44:
                    shift = 192;
                    break;
                case 45:
                    shift = 97;
                    break;
                case 46:
                    shift = 211;
                    break;
                case 47:
                    shift = 231;
                    break;
                case 48:
                    shift = 102;
                    break;
                case 49:
                    shift = 141;
                    break;
                case 50:
                    shift = 35;
                    break;
                case 51:
                    shift = 31;
                    break;
                case 52:
                    shift = 139;
                    break;
                case 53:
                    shift = 196;
                    break;
                case 54:
                    shift = 87;
                    break;
                case 55:
                    shift = 226;
                    break;
                case 56:
                    shift = 213;
                    break;
                case 57:
                    shift = 90;
                    break;
                case 58:
                    shift = 78;
                    break;
                case 59:
                    shift = 151;
                    break;
                case 60:
                    shift = 229;
                    break;
                case 61:
                    shift = 45;
                    break;
                case 62:
                    shift = 180;
                    break;
                case 63:
                    shift = 91;
                    break;
                case 64:
                    shift = 108;
                    break;
                case 65:
                    shift = 86;
                    break;
                case 66:
                    shift = 181;
                    break;
                case 67:
                    shift = 244;
                    break;
                case 68:
                    shift = 51;
                    break;
                case 69:
                    shift = 15;
                    break;
                case 70:
                    shift = 163;
                    break;
                case 71:
                    shift = 124;
                    break;
                case 72:
                    shift = 73;
                    break;
                case 73:
                    shift = 195;
                    break;
                case 74:
                    shift = 135;
                    break;
                case 75:
                    shift = 65;
                    break;
                case 76:
                    shift = 109;
                    break;
                case 77:
                    shift = 24;
                    break;
                case 78:
                    shift = 17;
                    break;
                case 79:
                    shift = 228;
                    break;
                case 80:
                    shift = 56;
                    break;
                case 81:
                    shift = 136;
                    break;
                case 82:
                    shift = 223;
                    break;
                case 83:
                    shift = 233;
                    break;
                case 84:
                    shift = 9;
                    break;
                case 85:
                    shift = 198;
                    break;
                case 86:
                    shift = 80;
                    break;
                case 87:
                    shift = 1;
                    break;
                case 88:
                    shift = 53;
                    break;
                case 89:
                    shift = 206;
                    break;
                case 90:
                    shift = 201;
                    break;
                case 91:
                    shift = 173;
                    break;
                case 92:
                    shift = 4;
                    break;
                case 93:
                    shift = 82;
                    break;
                case 94:
                    shift = 222;
                    break;
                case 95:
                    shift = 142;
                    break;
                case 96:
                    shift = 107;
                    break;
                case 97:
                    shift = 12;
                    break;
                case 98:
                    shift = 69;
                    break;
                case 99:
                    shift = 162;
                    break;
                case 100:
                    shift = 236;
                    break;
                case 101:
                    shift = 46;
                    break;
                case 102:
                    shift = 145;
                    break;
                case 103:
                    shift = 123;
                    break;
                case 104:
                    shift = 188;
                    break;
                case 105:
                    shift = 103;
                    break;
                case 106:
                    shift = 40;
                    break;
                case 107:
                    shift = 3;
                    break;
                case 108:
                    shift = 235;
                    break;
                case 109:
                    shift = 41;
                    break;
                case 110:
                    shift = 11;
                    break;
                case 111:
                    shift = 216;
                    break;
                case 112:
                    shift = 14;
                    break;
                case 113:
                    shift = 127;
                    break;
                case 114:
                    shift = 200;
                    break;
                case 115:
                    shift = 50;
                    break;
                case 116:
                    shift = 176;
                    break;
                case 117:
                    shift = 161;
                    break;
                case 118:
                    shift = 98;
                    break;
                case 119:
                    shift = 133;
                    break;
                case 120:
                    shift = 152;
                    break;
                case 121:
                    shift = 8;
                    break;
                case 122:
                    shift = 125;
                    break;
                case 123:
                    shift = 88;
                    break;
                case 124:
                    shift = 248;
                    break;
                case 125:
                    shift = 130;
                    break;
                case 126:
                    shift = 234;
                    break;
                case 127:
                    shift = 132;
                    break;
                case 128:
                    shift = 175;
                    break;
                case 129:
                    shift = 232;
                    break;
                case 130:
                    shift = 0;
                    break;
                case 131:
                    shift = 47;
                    break;
                case 132:
                    shift = 237;
                    break;
                case 133:
                    shift = 105;
                    break;
                case 134:
                    shift = 218;
                    break;
                case 135:
                    shift = 156;
                    break;
                case 136:
                    shift = 241;
                    break;
                case 137:
                    shift = 118;
                    break;
                case 138:
                    shift = 238;
                    break;
                case 139:
                    shift = 89;
                    break;
                case 140:
                    shift = 140;
                    break;
                case 141:
                    shift = 96;
                    break;
                case 142:
                    shift = 171;
                    break;
                case 143:
                    shift = 245;
                    break;
                case 144:
                    shift = 84;
                    break;
                case 145:
                    shift = 99;
                    break;
                case 146:
                    shift = 138;
                    break;
                case 147:
                    shift = 204;
                    break;
                case 148:
                    shift = 18;
                    break;
                case 149:
                    shift = 148;
                    break;
                case 150:
                    shift = 149;
                    break;
                case 151:
                    shift = 33;
                    break;
                case 152:
                    shift = 197;
                    break;
                case 153:
                    shift = 250;
                    break;
                case 154:
                    shift = 168;
                    break;
                case 155:
                    shift = 58;
                    break;
                case 156:
                    shift = 94;
                    break;
                case 157:
                    shift = 242;
                    break;
                case 158:
                    shift = 225;
                    break;
                case 159:
                    shift = 191;
                    break;
                case 160:
                    shift = 210;
                    break;
                case 161:
                    shift = 167;
                    break;
                case 162:
                    shift = 194;
                    break;
                case 163:
                    shift = 150;
                    break;
                case 164:
                    shift = 208;
                    break;
                case 165:
                    shift = 157;
                    break;
                case 166:
                    shift = 5;
                    break;
                case 167:
                    shift = 155;
                    break;
                case 168:
                    shift = 52;
                    break;
                case 169:
                    shift = 72;
                    break;
                case 170:
                    shift = 116;
                    break;
                case 171:
                    shift = 74;
                    break;
                case 172:
                    shift = 38;
                    break;
                case 173:
                    shift = 106;
                    break;
                case 174:
                    shift = 165;
                    break;
                case 175:
                    shift = 42;
                    break;
                case 176:
                    shift = 27;
                    break;
                case 177:
                    shift = 19;
                    break;
                case 178:
                    shift = 255;
                    break;
                case 179:
                    shift = 217;
                    break;
                case 180:
                    shift = 253;
                    break;
                case 181:
                    shift = 249;
                    break;
                case 182:
                    shift = 55;
                    break;
                case 183:
                    shift = 117;
                    break;
                case 184:
                    shift = 49;
                    break;
                case 185:
                    shift = 247;
                    break;
                case 186:
                    shift = 110;
                    break;
                case 187:
                    shift = 166;
                    break;
                case 188:
                    shift = 251;
                    break;
                case 189:
                    shift = 81;
                    break;
                case 190:
                    shift = 184;
                    break;
                case 191:
                    shift = 23;
                    break;
                case 192:
                    shift = 25;
                    break;
                case 193:
                    shift = 160;
                    break;
                case 194:
                    shift = 104;
                    break;
                case 195:
                    shift = 240;
                    break;
                case 196:
                    shift = 187;
                    break;
                case 197:
                    shift = 183;
                    break;
                case 198:
                    shift = 13;
                    break;
                case 199:
                    shift = 34;
                    break;
                case 200:
                    shift = 101;
                    break;
                case 201:
                    shift = 131;
                    break;
                case 202:
                    shift = 120;
                    break;
                case 203:
                    shift = 119;
                    break;
                case 204:
                    shift = 64;
                    break;
                case 205:
                    shift = 6;
                    break;
                case 206:
                    shift = 44;
                    break;
                case 207:
                    shift = 182;
                    break;
                case 208:
                    shift = 227;
                    break;
                case 209:
                    shift = 224;
                    break;
                case 210:
                    shift = 85;
                    break;
                case 211:
                    shift = 7;
                    break;
                case 212:
                    shift = 186;
                    break;
                case 213:
                    shift = 60;
                    break;
                case 214:
                    shift = 36;
                    break;
                case 215:
                    shift = 239;
                    break;
                case 216:
                    shift = 39;
                    break;
                case 217:
                    shift = 68;
                    break;
                case 218:
                    shift = 75;
                    break;
                case 219:
                    shift = 199;
                    break;
                case 220:
                    shift = 134;
                    break;
                case 221:
                    shift = 178;
                    break;
                case 222:
                    shift = 16;
                    break;
                case 223:
                    shift = 193;
                    break;
                case 224:
                    shift = 179;
                    break;
                case 225:
                    shift = 137;
                    break;
                case 226:
                    shift = 220;
                    break;
                case 227:
                    shift = 111;
                    break;
                case 228:
                    shift = 126;
                    break;
                case 229:
                    shift = 29;
                    break;
                case 230:
                    shift = 246;
                    break;
                case 231:
                    shift = 63;
                    break;
                case 232:
                    shift = 113;
                    break;
                case 233:
                    shift = 177;
                    break;
                case 234:
                    shift = 129;
                    break;
                case 235:
                    shift = 100;
                    break;
                case 236:
                    shift = 164;
                    break;
                case 237:
                    shift = 159;
                    break;
                case 238:
                    shift = 121;
                    break;
                case 239:
                    shift = 66;
                    break;
                case 240:
                    shift = 190;
                    break;
                case 241:
                    shift = 28;
                    break;
                case 242:
                    shift = 26;
                    break;
                case 243:
                    shift = 172;
                    break;
                case 244:
                    shift = 205;
                    break;
                case 245:
                    shift = 144;
                    break;
                case 246:
                    shift = 122;
                    break;
                case 247:
                    shift = 83;
                    break;
                case 248:
                    shift = 170;
                    break;
                case 249:
                    shift = 230;
                    break;
                case 250:
                    shift = 95;
                    break;
                case 251:
                    shift = 154;
                    break;
                case 252:
                    shift = 22;
                    break;
                case 253:
                    shift = 114;
                    break;
                case 254:
                    shift = 112;
                    break;
                default:
                    shift = 189;
                    break;
            }
            // mixed combines salt and seed. Its low byte seeds evenKey and its second byte seeds
            // oddKey.
            int mixed = salt ^ seed;
            // Subtracting shift can go negative, and adding 256 wraps the result back into 0..255.
            // For example, a low byte of 10 with shift 20 gives -10, then 246.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // (mixed & 0xffff) >>> 8 isolates bits 8-15, so oddKey starts from a different byte of
            // the same mixed value.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate key streams that advance independently.
            for (int pos = 0; pos < cs.length; pos++) {
                char c = cs[pos];
                if (pos % 2 == 0) {
                    cs[pos] = (char) (c ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and XORed with the char just
                    // decoded, so each step depends on the output so far. For example, evenKey 1
                    // rotates to 32 before the XOR, and & 0xff then keeps the low byte.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cs[pos]) & 0xff;
                } else {
                    cs[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cs[pos]) & 0xff;
                }
            }
            // Interning and then caching means later calls for the same slot return the same
            // String instance.
            decodedStrings[index] = new String(cs).intern();
        }
        return decodedStrings[index];
    }

    /**
     * The unchecked cast to the type variable is erased, so any Throwable, checked ones included,
     * is thrown as is without wrapping. The RuntimeException return type lets callers write throw
     * rethrow(e), so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
