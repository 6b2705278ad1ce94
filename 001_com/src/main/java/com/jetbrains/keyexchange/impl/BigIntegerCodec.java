/*
 * Converts between byte blocks and non-negative BigIntegers bounded by a value taken from stored
 * key parameters, and raises a number to an exponent from those parameters. writeState stores a
 * Bucket and a boolean flag in this instance and builds a Packet from values derived from them.
 * getByteSize and getByteSizeFor turn a bit length into a byte count, readUnsigned parses and
 * range-checks input, toBytes fits output to a block length, and multiplyMod does the exponent
 * step. Instance fields and most calls are reached through StringTable.getField and
 * StringTable.getMethod with a numeric id and a long seed. Every method first reads
 * KeyExchangeImpl.getMarker(), and whether it is null steers many branches.
 */
package com.jetbrains.keyexchange.impl;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.keyexchange.InvalidSecurityException;
import com.jetbrains.keyexchange.Mode;
import com.jetbrains.keyexchange.Tag;
import com.jetbrains.keyexchange.params.Bucket;
import com.jetbrains.keyexchange.params.Host;
import com.jetbrains.keyexchange.params.Segment;
import com.jetbrains.keyexchange.properties.Packet;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;

class BigIntegerCodec {

    /**
     * Bucket-typed key parameters. No method names this field directly; instance state is read and
     * written only through reflective field lookups by id.
     */
    private Bucket payload;
    /**
     * Boolean flag that is never referenced by name in the class body. The methods set and read a
     * boolean field reflectively through StringTable.getField.
     */
    private boolean enabled;

    /**
     * Stores the parameters and the flag, then builds a Packet and passes it to a static method
     * looked up by id. The Mode comes from an instance method that takes a long and two booleans,
     * the same shape as selectMode. Its inputs are useLongKeys and a boolean query on the stored
     * parameters. parts seeds every lookup and is also XORed with fixed constants to make the key
     * arguments passed to the looked-up calls.
     */
    public void writeState(boolean useLongKeys, Tag data, long parts) throws Throwable {
        // Each key is parts XORed with a fixed constant, and several are then split into high and
        // low 32-bit halves to be passed as two int arguments. For example, a key of
        // 0x0000000100000002 gives b = 1 and b1 = 2, because shifting left and then unsigned-right
        // by 32 keeps only the low word.
        long hostKey = parts ^ 0x8494adbba5aL;
        int b = (int) (hostKey >>> 32);
        int b1 = (int) (hostKey << 32 >>> 32);
        long modulusKey = parts ^ 0x12d3ef1848d7L;
        int b2 = (int) (modulusKey >>> 32);
        int b3 = (int) (modulusKey << 32 >>> 32);
        long securityKey = parts ^ 0x7bafef97f0d7L;
        long privateKey = parts ^ 0x2ddcdac38eaeL;
        long modeKey = parts ^ 0x47f6977c6860L;
        long propertiesKey = parts ^ 0x36e0bda146bfL;
        int b8 = (int) (propertiesKey >>> 32);
        int b5 = (int) (propertiesKey << 32 >>> 32);
        long constraintsKey = parts ^ 0x7911fd81f547L;

        String tag = KeyExchangeImpl.getMarker();
        // Case 1, a marker is present and data is not a Host: data itself is stored as the Bucket.
        // Case 2, the marker is null or data is a Host: data is cast to Host, so a non-Host
        // argument with a null marker ends in ClassCastException.
        if (tag != null && !(data instanceof Host)) {
            StringTable.getField(-5708021453255523330L, parts).set(this, (Bucket) data);
            StringTable.getField(-5707764480929539039L, parts).setBoolean(this, useLongKeys);
        } else {
            Host host = (Host) data;
            Object params;
            try {
                // Asks the Host for its parameter object through a looked-up method. The next
                // store casts the result to Bucket, so any other type fails at that cast.
                params = StringTable.getMethod(-5658160080678755824L, parts).invoke(host, StringTable.pack(b, b1));
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException rethrows the callee's own exception rather
                // than the reflective wrapper. This is why every public method declares throws
                // Throwable, and the same pattern wraps each invoke below.
                throw e.getTargetException();
            }
            StringTable.getField(-5708021453255523330L, parts).set(this, (Bucket) params);
            // Non-negative parts: the flag is recorded. Negative parts: the flag keeps its
            // previous value. With a null marker, data replaces the parameters just stored, and
            // the Bucket cast requires the Host to be a Bucket as well.
            if (parts >= 0) {
                if (tag == null) {
                    StringTable.getField(-5708021453255523330L, parts).set(this, (Bucket) data);
                }
                StringTable.getField(-5707764480929539039L, parts).setBoolean(this, useLongKeys);
            }
        }

        // Fetches a string entry from this class's own table through decodeString. The three ints
        // only select and unmask an entry.
        String packet = BigIntegerCodec.decodeString(-366557309, -366559836, ((int) parts));
        Object payload = StringTable.getField(-5708021453255523330L, parts).get(this);
        Object reader;
        try {
            // Reads a value from the stored parameters using both halves of modulusKey. That value
            // goes, together with securityKey, to a static method whose int result becomes the
            // Packet size.
            reader = StringTable.getMethod(-5707898268095679721L, parts).invoke(payload, StringTable.pack(b2, b3));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int size;
        try {
            size = (Integer) StringTable.getMethod(-5704535320980846710L, parts).invoke(null, StringTable.pack(reader, securityKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        Bucket out = (Bucket) StringTable.getField(-5708021453255523330L, parts).get(this);

        Object payload1 = StringTable.getField(-5708021453255523330L, parts).get(this);
        boolean noModulus;
        try {
            // A boolean query on the stored parameters, keyed by privateKey. Together with
            // useLongKeys it decides which Mode the next call returns.
            noModulus = (Boolean) StringTable.getMethod(-5657931581340733204L, parts).invoke(payload1, StringTable.pack(privateKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        Mode mode;
        try {
            mode = (Mode) StringTable.getMethod(-5704622282760002289L, parts).invoke(this, StringTable.pack(modeKey, noModulus, useLongKeys));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        try {
            // The Packet carries the table string, the size, both halves of propertiesKey, the
            // Bucket and the Mode. It is handed to a static method along with constraintsKey, and
            // that call's return value is not used.
            StringTable.getMethod(-5704783495858170460L, parts).invoke(null, StringTable.pack(new Packet(packet, size, b8, out, b5, mode), constraintsKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        // When the shared instances holder is non-null, the marker is replaced with the empty
        // string after the packet has been sent.
        if (ThinClientLineBreakpointType.getInstances() != null) {
            KeyExchangeImpl.setMarker("");
        }
    }

    /**
     * Returns a byte count derived from the bit length of a value read from the stored parameters:
     * the rounded-up number of bytes, minus one when the flag is set. For a 2048-bit value that is
     * 2055 / 8 = 256, or 255 with the flag set. With a null marker the bit length is still
     * fetched, but the result is just 1 or 0, mirroring the flag.
     */
    public int getByteSize(long parts) throws Throwable {
        long sizeKey = parts ^ 0xca2f9ebedb0L;
        int b = (int) (sizeKey >>> 32);
        int b1 = (int) (sizeKey << 32 >>> 32);
        String tag = KeyExchangeImpl.getMarker();
        Object payload = StringTable.getField(1562211178029442713L, parts).get(this);
        Object modulus;
        try {
            // Looks up a value on the stored parameters with the two halves of sizeKey. Calling a
            // no-argument method on it gives the int that is used as the bit length.
            modulus = StringTable.getMethod(1562299049441580656L, parts).invoke(payload, StringTable.pack(b, b1));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int bitLength;
        try {
            bitLength = (Integer) StringTable.getMethod(1444660483665686296L, parts).invoke(modulus, StringTable.packEmpty());
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        boolean encrypting = StringTable.getField(1562445618413697350L, parts).getBoolean(this);
        if (tag == null) {
            return encrypting ? 1 : 0;
        }
        if (encrypting) {
            // Adding 7 before dividing rounds up: 1025 bits gives 1032 / 8 = 129 bytes, while 1024
            // bits gives exactly 128.
            return (bitLength + 7) / 8 - 1;
        }
        return (bitLength + 7) / 8;
    }

    /**
     * Same computation as getByteSize, but with the flag rule reversed. The full byte count is
     * returned when the flag is set and one less otherwise, so a 2048-bit value gives 256 with the
     * flag and 255 without. The seed is built from the two int arguments instead of being passed
     * in as a long.
     */
    public int getByteSizeFor(int start, int size) throws Throwable {
        // Packs start into the high word and size into the low word. The shift pair zero-extends
        // size so a negative size does not fill the high word with ones: start 1 and size -1 give
        // 0x00000001FFFFFFFF.
        long seed = (long) start << 32 | (long) size << 32 >>> 32;
        long sizeKey = seed ^ 0x7d14f9c8adc1L;
        int b = (int) (sizeKey >>> 32);
        int b1 = (int) (sizeKey << 32 >>> 32);

        String tag = KeyExchangeImpl.getMarker();
        Object payload = StringTable.getField(6187778195752068840L, seed).get(this);
        Object modulus;
        try {
            modulus = StringTable.getMethod(6187689715802969601L, seed).invoke(payload, StringTable.pack(b, b1));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int bitLength;
        try {
            bitLength = (Integer) StringTable.getMethod(6088029659789569897L, seed).invoke(modulus, StringTable.packEmpty());
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        boolean encrypting = StringTable.getField(6187837813783443767L, seed).getBoolean(this);
        // With a null marker the method skips the arithmetic and reports the flag as 1 or 0.
        if (tag == null) {
            return encrypting ? 1 : 0;
        }
        if (encrypting) {
            return (bitLength + 7) / 8;
        }
        return (bitLength + 7) / 8 - 1;
    }

    /**
     * Reads data bytes of source, starting at offset, as an unsigned BigInteger. The allowed
     * length is one more than an int size returned by an instance method. Longer input throws
     * InvalidSecurityException, and input of exactly that length also needs the stored flag set.
     * The value must then be strictly below a bound read from the stored parameters.
     */
    public BigInteger readUnsigned(int keySize, byte[] source, int offset, int data, int parts) throws Throwable {
        // Seed layout matches getByteSizeFor: keySize sits in the high word and parts,
        // zero-extended, in the low word.
        long seed = (long) keySize << 32 | (long) parts << 32 >>> 32;
        long sizeKey = seed ^ 0x5e8a8b9b9570L;
        long modulusKey = seed ^ 0x5228727078c0L;
        int b = (int) (modulusKey >>> 32);
        int b1 = (int) (modulusKey << 32 >>> 32);

        String tag = KeyExchangeImpl.getMarker();
        int selector = data;
        int inputSize;
        try {
            // The size comes from an instance method called with sizeKey. A size of 256 makes
            // maxSize 257, so at most 257 input bytes pass the length test.
            inputSize = (Integer) StringTable.getMethod(-9160349591183972955L, seed).invoke(this, StringTable.pack(sizeKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int maxSize = inputSize + 1;
        if (keySize >= 0 && tag != null) {
            // With a marker and non-negative keySize, input longer than maxSize is rejected before
            // any bytes are copied.
            if (data > maxSize) {
                throw new InvalidSecurityException(BigIntegerCodec.decodeString(2001663893, -2001649376, ((int) seed)));
            }
            Object sizeValue = tag;
            // For positive keySize the size is fetched a second time, and maxSize is recomputed
            // from that fresh result.
            if (keySize > 0) {
                try {
                    sizeValue = StringTable.getMethod(-9160349591183972955L, seed).invoke(this, StringTable.pack(sizeKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            maxSize = (Integer) sizeValue + 1;
        }

        // Input that is exactly one byte over the size, for example 257 bytes against 256, reads
        // the stored flag. With positive keySize and a marker, a clear flag raises
        // InvalidSecurityException.
        if (selector == maxSize) {
            selector = StringTable.getField(-9160688288230380490L, seed).getBoolean(this) ? 1 : 0;
            if (keySize > 0 && tag != null) {
                // a full extra byte is only accepted when the flag is set
                if (selector == 0) {
                    throw new InvalidSecurityException(BigIntegerCodec.decodeString(2001663894, 2001639800, ((int) seed)));
                }
                // selector now holds offset, so the zero test below checks whether reading starts
                // at the first byte of source.
                selector = offset;
            }
        } else {
            selector = offset;
        }

        byte[] block;
        // When reading starts at index 0 and covers the whole array, source is used without
        // copying. BigInteger is immutable, so later changes to source cannot alter the parsed
        // value.
        if (tag != null && selector == 0 && data == source.length) {
            block = source;
        } else {
            if (tag != null) {
                // The copy is sized to data bytes. The static method is called with source,
                // offset, the new array, 0 and data, the same argument order as System.arraycopy.
                selector = data;
            }
            block = new byte[selector];
            try {
                StringTable.getMethod(-9121722030446219553L, seed).invoke(null, StringTable.pack(source, offset, block, 0, data));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (tag == null) {
                ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[1]);
                block = source;
            }
        }

        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading high bit
        // still gives a positive number: the single byte 0xFF gives 255, not -1.
        BigInteger value = new BigInteger(1, block);
        Object modulus = tag;
        // For positive keySize, a null marker returns the value without a bound check. Otherwise
        // the bound is read from the stored parameters using both halves of modulusKey.
        if (keySize > 0) {
            if (modulus == null) {
                return value;
            }
            Object payload = StringTable.getField(-9160805149876325399L, seed).get(this);
            try {
                modulus = StringTable.getMethod(-9160822745410387200L, seed).invoke(payload, StringTable.pack(b, b1));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        int comparison;
        try {
            // An int comparison of value against the bound. Only a negative result is accepted, so
            // a value equal to the bound fails just like a larger one.
            comparison = (Integer) StringTable.getMethod(-9116060679335935693L, seed).invoke(value, StringTable.pack(modulus));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        if (comparison < 0) {
            return value;
        }
        // Values at or above the bound raise InvalidSecurityException with the same table entry as
        // the rejected one-byte-over input.
        throw new InvalidSecurityException(BigIntegerCodec.decodeString(2001663894, 2001639800, ((int) seed)));
    }

    /**
     * Converts max to bytes with a no-argument method on it, then adjusts the length. Flag set,
     * with positive parts and a marker: the result is fitted to the block size from an instance
     * method, dropping an extra leading zero byte or left-padding a short array. Flag clear: a
     * zero first byte is stripped and any other first byte keeps the array whole. On this second
     * route the intermediate array is zeroed once copied.
     */
    public byte[] toBytes(BigInteger max, long parts) throws Throwable {
        long sizeKey = parts ^ 0x30a92dbbecfbL;
        int b = (int) (sizeKey >>> 32);
        int b1 = (int) (sizeKey << 32 >>> 32);

        String tag = KeyExchangeImpl.getMarker();

        byte[] output;
        try {
            output = (byte[]) StringTable.getMethod(-5105588343548038051L, parts).invoke(max, StringTable.packEmpty());
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        int selector = StringTable.getField(-5105765740956265012L, parts).getBoolean(this) ? 1 : 0;

        if (parts > 0 && tag != null) {
            if (selector != 0) {
                // drop a leading zero byte that overflows the block, or left-pad a short value
                if (output[0] == 0) {
                    int limit;
                    try {
                        limit = (Integer) StringTable.getMethod(-5105722333283992903L, parts).invoke(this, StringTable.pack(b, b1));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Trimming happens only when the array is longer than the block. A 257-byte
                    // array led by 0 becomes its last 256 bytes for a 256-byte block, while a
                    // 256-byte array led by 0 passes through unchanged.
                    if (output.length > limit) {
                        byte[] trimmed = new byte[output.length - 1];
                        try {
                            StringTable.getMethod(-5146702115289770203L, parts).invoke(null, StringTable.pack(output, 1, trimmed, 0, trimmed.length));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        return trimmed;
                    }
                }
                int blockSize;
                try {
                    blockSize = (Integer) StringTable.getMethod(-5105722333283992903L, parts).invoke(this, StringTable.pack(b, b1));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A shorter value is right-aligned in a zeroed block, which keeps its numeric
                // value. For example, 200 bytes placed in a 256-byte block start at index 56.
                if (output.length < blockSize) {
                    int paddedSize;
                    try {
                        paddedSize = (Integer) StringTable.getMethod(-5105722333283992903L, parts).invoke(this, StringTable.pack(b, b1));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    byte[] padded = new byte[paddedSize];
                    try {
                        StringTable.getMethod(-5146702115289770203L, parts).invoke(null, StringTable.pack(output, 0, padded, padded.length - output.length, output.length));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return padded;
                }
                // An array already exactly the block size is returned as produced by the
                // conversion, with no copy.
                return output;
            }
            // With the flag clear, the first byte becomes the selector. Zero means that byte is
            // stripped below, and any other value keeps every byte.
            selector = output[0];
        }

        byte[] result;
        // The leading zero byte is dropped, so 0x00 0x80 becomes the single byte 0x80 and an array
        // of length n yields n - 1 bytes.
        if (tag != null && selector == 0) {
            result = new byte[output.length - 1];
            try {
                StringTable.getMethod(-5146702115289770203L, parts).invoke(null, StringTable.pack(output, 1, result, 0, result.length));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // For positive parts, control continues to the zeroing step below instead of returning
            // the copy here.
            if (parts <= 0) {
                return result;
            }
        } else {
            if (tag != null) {
                // A non-zero first byte means the copy has the full length of output.
                selector = output.length;
            }
            result = new byte[selector];
            try {
                StringTable.getMethod(-5146702115289770203L, parts).invoke(null, StringTable.pack(output, 0, result, 0, result.length));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        // wipe the intermediate array before returning the copy
        try {
            // result is a separate array, so zeroing output leaves the returned bytes intact.
            StringTable.getMethod(-5146458053534582828L, parts).invoke(null, StringTable.pack(output, (byte) 0));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        return result;
    }

    /**
     * Raises initialResult using values from the stored parameters. A non-Segment Bucket takes one
     * looked-up call with an exponent and a modulus. A Segment provides two factors, an exponent
     * for each factor and a coefficient. Each factor has its own residue and exponent step, and
     * the two results are combined by a chain of looked-up calls.
     */
    public BigInteger multiplyMod(long modulus, BigInteger initialResult) throws Throwable {
        // Each key is the modulus argument XORed with a constant. Only the q-exponent, coefficient
        // and key-modulus keys are split into int halves, because those lookups take two ints.
        long factorPKey = modulus ^ 0x4fcbb1f6e307L;
        long factorQKey = modulus ^ 0x2833072dbe4L;
        long exponentPKey = modulus ^ 0x7358144891edL;
        long exponentQKey = modulus ^ 0x4afa2011a150L;
        int b = (int) (exponentQKey >>> 32);
        int b1 = (int) (exponentQKey << 32 >>> 32);

        long coefficientKey = modulus ^ 0x47b675d6c657L;
        int b5 = (int) (coefficientKey >>> 32);
        int b23 = (int) (coefficientKey << 32 >>> 32);
        long exponentKey = modulus ^ 0x35230769a1eL;
        long modulusKey = modulus ^ 0x36831bf60f30L;
        int b89 = (int) (modulusKey >>> 32);
        int b10 = (int) (modulusKey << 32 >>> 32);

        String tag = KeyExchangeImpl.getMarker();

        // The parameters are read here and read again inside the branch. With a null marker the
        // single-step path is skipped and the value is cast to Segment regardless, so a
        // non-Segment value throws ClassCastException.
        Bucket keyParams = (Bucket) StringTable.getField(-635521105413864423L, modulus).get(this);
        if (tag != null) {
            if (!(keyParams instanceof Segment)) {
                // plain key: a single modular exponentiation
                Object payload = StringTable.getField(-635521105413864423L, modulus).get(this);
                Object exponent;
                try {
                    exponent = StringTable.getMethod(-635861117654438950L, modulus).invoke(payload, StringTable.pack(exponentKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object payload1 = StringTable.getField(-635521105413864423L, modulus).get(this);
                Object keyModulus;
                try {
                    keyModulus = StringTable.getMethod(-635468703987092240L, modulus).invoke(payload1, StringTable.pack(b89, b10));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    // Called on initialResult with the exponent and the key modulus. The same
                    // method id is used later for each per-factor step.
                    return (BigInteger) StringTable.getMethod(-680891649212625571L, modulus).invoke(initialResult, StringTable.pack(exponent, keyModulus));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            keyParams = (Bucket) StringTable.getField(-635521105413864423L, modulus).get(this);
        }

        // split key: work modulo each factor and recombine
        Segment crtKey = (Segment) keyParams;
        BigInteger factorP;
        try {
            // Five values are pulled from the Segment. Factors P and Q and exponent P take a
            // single long key, while exponent Q and the coefficient take split int halves.
            factorP = (BigInteger) StringTable.getMethod(-635748936818276098L, modulus).invoke(crtKey, StringTable.pack(factorPKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger factorQ;
        try {
            factorQ = (BigInteger) StringTable.getMethod(-635802341527713414L, modulus).invoke(crtKey, StringTable.pack(factorQKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger exponentP;
        try {
            exponentP = (BigInteger) StringTable.getMethod(-635587102672240587L, modulus).invoke(crtKey, StringTable.pack(exponentPKey));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger exponentQ;
        try {
            exponentQ = (BigInteger) StringTable.getMethod(-635642253479566754L, modulus).invoke(crtKey, StringTable.pack(b, b1));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger coefficient;
        try {
            coefficient = (BigInteger) StringTable.getMethod(-635998359558128487L, modulus).invoke(crtKey, StringTable.pack(b5, b23));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        Object residueP;
        try {
            // initialResult is passed through one looked-up method with each factor, and that
            // result is the base for the per-factor step with the matching exponent.
            residueP = StringTable.getMethod(-636067612309938653L, modulus).invoke(initialResult, StringTable.pack(factorP));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger resultP;
        try {
            resultP = (BigInteger) StringTable.getMethod(-680891649212625571L, modulus).invoke(residueP, StringTable.pack(exponentP, factorP));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        Object residueQ;
        try {
            residueQ = StringTable.getMethod(-636067612309938653L, modulus).invoke(initialResult, StringTable.pack(factorQ));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger resultQ;
        try {
            resultQ = (BigInteger) StringTable.getMethod(-680891649212625571L, modulus).invoke(residueQ, StringTable.pack(exponentQ, factorQ));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger combined;
        try {
            // Recombination chains five looked-up calls: resultP with resultQ, then the
            // coefficient, then factorP, then factorQ, and finally resultQ. The second and fourth
            // calls share an id, so they perform the same operation with different operands.
            combined = (BigInteger) StringTable.getMethod(-620720273899486625L, modulus).invoke(resultP, StringTable.pack(resultQ));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        try {
            combined = (BigInteger) StringTable.getMethod(-680648250396678344L, modulus).invoke(combined, StringTable.pack(coefficient));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        try {
            combined = (BigInteger) StringTable.getMethod(-680407464540546902L, modulus).invoke(combined, StringTable.pack(factorP));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        try {
            combined = (BigInteger) StringTable.getMethod(-680648250396678344L, modulus).invoke(combined, StringTable.pack(factorQ));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        try {
            return (BigInteger) StringTable.getMethod(-681132264179300435L, modulus).invoke(combined, StringTable.pack(resultQ));
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /**
     * Entries are filled once in the static initializer. decodeString indexes into this table and
     * unmasks an entry the first time it is requested.
     */
    private static final String[] stringTable;
    /**
     * Holds the unmasked strings, one slot per table entry. decodeString fills the slots lazily
     * and returns the cached copy on later calls.
     */
    private static final String[] stringCache;

    private static InvalidSecurityException rethrow(InvalidSecurityException e) {
        return e;
    }

    static {
        // Splits the serialized string into chunks, each preceded by a length character; the first
        // chunk's length starts at 3. Each character is XORed with 125 ^ k, where k cycles through
        // seven fixed values by position, and the result is interned into the next slot. The array
        // holds three entries, so a fourth chunk would overflow it.
        String[] strings = new String[3];
        int stringCount = 0;
        String serialized = "";
        int serializedLength = "".length();
        char separator = 3;
        int serializedStartIndex = -1;
        // The start index is pre-incremented to step past the length character. After each chunk,
        // the loop ends once the index reaches the serialized length; otherwise the character at
        // that index gives the next chunk's length.
        while (true) {
            char[] stringNumber = serialized.substring(++serializedStartIndex, serializedStartIndex + separator).toCharArray();
            int i = 0;
            do {
                int maskingKey;
                switch (i % 7) {
                    case 0:
                        maskingKey = 125;
                        break;
                    case 1:
                        maskingKey = 119;
                        break;
                    case 2:
                        maskingKey = 13;
                        break;
                    case 3:
                        maskingKey = 51;
                        break;
                    case 4:
                        maskingKey = 62;
                        break;
                    case 5:
                        maskingKey = 113;
                        break;
                    default:
                        maskingKey = 67;
                        break;
                }
                // Positions seven apart share a mask. Position 0 uses 125 ^ 125 = 0 and is left
                // unchanged.
                stringNumber[i] ^= 125 ^ maskingKey;
                i++;
            } while (i < stringNumber.length);
            strings[stringCount++] = new String(stringNumber).intern();
            serializedStartIndex += separator;
            if (serializedStartIndex >= serializedLength)
                break;
            separator = serialized.charAt(serializedStartIndex);
        }
        stringTable = strings;
        stringCache = new String[3];
    }

    /**
     * Picks entry (packetSize ^ data ^ 0x7407) & 0xffff and returns the cached string when
     * present. Otherwise it unmasks the entry with two rolling key bytes built from mode ^ data,
     * minus an offset chosen by the entry's first character. The result is interned and cached. An
     * index of 3 or more throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int packetSize, int mode, int data) {
        int hash = ((packetSize) ^ data ^ 0x7407) & 0xffff;
        if (stringCache[hash] != null)
            return stringCache[hash];
        char[] stringBytes = stringTable[hash].toCharArray();
        int initialNumber = 0;
        // The low byte of the first character selects the offset through a fixed 256-way mapping.
        // Cases 0 to 254 are listed, and 255 falls to default, so every byte value has exactly one
        // offset.
        switch (stringBytes[0] & 0xff) {
            case 0:
                initialNumber = 60;
                break;
            case 1:
                initialNumber = 98;
                break;
            case 2:
                initialNumber = 74;
                break;
            case 3:
                initialNumber = 119;
                break;
            case 4:
                initialNumber = 37;
                break;
            case 5:
                initialNumber = 174;
                break;
            case 6:
                initialNumber = 105;
                break;
            case 7:
                initialNumber = 12;
                break;
            case 8:
                initialNumber = 198;
                break;
            case 9:
                initialNumber = 216;
                break;
            case 10:
                initialNumber = 196;
                break;
            case 11:
                initialNumber = 8;
                break;
            case 12:
                initialNumber = 97;
                break;
            case 13:
                initialNumber = 207;
                break;
            case 14:
                initialNumber = 24;
                break;
            case 15:
                initialNumber = 94;
                break;
            case 16:
                initialNumber = 143;
                break;
            case 17:
                initialNumber = 137;
                break;
            case 18:
                initialNumber = 88;
                break;
            case 19:
                initialNumber = 175;
                break;
            case 20:
                initialNumber = 62;
                break;
            case 21:
                initialNumber = 170;
                break;
            case 22:
                initialNumber = 84;
                break;
            case 23:
                initialNumber = 4;
                break;
            case 24:
                initialNumber = 58;
                break;
            case 25:
                initialNumber = 122;
                break;
            case 26:
                initialNumber = 6;
                break;
            case 27:
                initialNumber = 254;
                break;
            case 28:
                initialNumber = 86;
                break;
            case 29:
                initialNumber = 243;
                break;
            case 30:
                initialNumber = 109;
                break;
            case 31:
                initialNumber = 157;
                break;
            case 32:
                initialNumber = 225;
                break;
            case 33:
                initialNumber = 206;
                break;
            case 34:
                initialNumber = 223;
                break;
            case 35:
                initialNumber = 40;
                break;
            case 36:
                initialNumber = 156;
                break;
            case 37:
                initialNumber = 208;
                break;
            case 38:
                initialNumber = 33;
                break;
            case 39:
                initialNumber = 100;
                break;
            case 40:
                initialNumber = 146;
                break;
            case 41:
                initialNumber = 9;
                break;
            case 42:
                initialNumber = 219;
                break;
            case 43:
                initialNumber = 154;
                break;
            case 44:
                initialNumber = 140;
                break;
            case 45:
                initialNumber = 1;
                break;
            case 46:
                initialNumber = 173;
                break;
            case 47:
                initialNumber = 163;
                break;
            case 48:
                initialNumber = 5;
                break;
            case 49:
                initialNumber = 133;
                break;
            case 50:
                initialNumber = 209;
                break;
            case 51:
                initialNumber = 203;
                break;
            case 52:
                initialNumber = 160;
                break;
            case 53:
                initialNumber = 15;
                break;
            case 54:
                initialNumber = 246;
                break;
            case 55:
                initialNumber = 68;
                break;
            case 56:
                initialNumber = 166;
                break;
            case 57:
                initialNumber = 96;
                break;
            case 58:
                initialNumber = 236;
                break;
            case 59:
                initialNumber = 141;
                break;
            case 60:
                initialNumber = 80;
                break;
            case 61:
                initialNumber = 215;
                break;
            case 62:
                initialNumber = 38;
                break;
            case 63:
                initialNumber = 247;
                break;
            case 64:
                initialNumber = 234;
                break;
            case 65:
                initialNumber = 48;
                break;
            case 66:
                initialNumber = 240;
                break;
            case 67:
                initialNumber = 72;
                break;
            case 68:
                initialNumber = 17;
                break;
            case 69:
                initialNumber = 239;
                break;
            case 70:
                initialNumber = 204;
                break;
            case 71:
                initialNumber = 210;
                break;
            case 72:
                initialNumber = 151;
                break;
            case 73:
                initialNumber = 83;
                break;
            case 74:
                initialNumber = 135;
                break;
            case 75:
                initialNumber = 14;
                break;
            case 76:
                initialNumber = 64;
                break;
            case 77:
                initialNumber = 180;
                break;
            case 78:
                initialNumber = 130;
                break;
            case 79:
                initialNumber = 245;
                break;
            case 80:
                initialNumber = 188;
                break;
            case 81:
                initialNumber = 142;
                break;
            case 82:
                initialNumber = 131;
                break;
            case 83:
                initialNumber = 23;
                break;
            case 84:
                initialNumber = 106;
                break;
            case 85:
                initialNumber = 87;
                break;
            case 86:
                initialNumber = 30;
                break;
            case 87:
                initialNumber = 107;
                break;
            case 88:
                initialNumber = 16;
                break;
            case 89:
                initialNumber = 35;
                break;
            case 90:
                initialNumber = 162;
                break;
            case 91:
                initialNumber = 147;
                break;
            case 92:
                initialNumber = 99;
                break;
            case 93:
                initialNumber = 226;
                break;
            case 94:
                initialNumber = 191;
                break;
            case 95:
                initialNumber = 117;
                break;
            case 96:
                initialNumber = 127;
                break;
            case 97:
                initialNumber = 11;
                break;
            case 98:
                initialNumber = 153;
                break;
            case 99:
                initialNumber = 221;
                break;
            case 100:
                initialNumber = 136;
                break;
            case 101:
                initialNumber = 52;
                break;
            case 102:
                initialNumber = 77;
                break;
            case 103:
                initialNumber = 253;
                break;
            case 104:
                initialNumber = 47;
                break;
            case 105:
                initialNumber = 248;
                break;
            case 106:
                initialNumber = 205;
                break;
            case 107:
                initialNumber = 13;
                break;
            case 108:
                initialNumber = 103;
                break;
            case 109:
                initialNumber = 132;
                break;
            case 110:
                initialNumber = 169;
                break;
            case 111:
                initialNumber = 155;
                break;
            case 112:
                initialNumber = 28;
                break;
            case 113:
                initialNumber = 104;
                break;
            case 114:
                initialNumber = 164;
                break;
            case 115:
                initialNumber = 148;
                break;
            case 116:
                initialNumber = 229;
                break;
            case 117:
                initialNumber = 101;
                break;
            case 118:
                initialNumber = 59;
                break;
            case 119:
                initialNumber = 241;
                break;
            case 120:
                initialNumber = 125;
                break;
            case 121:
                initialNumber = 242;
                break;
            case 122:
                initialNumber = 44;
                break;
            case 123:
                initialNumber = 65;
                break;
            case 124:
                initialNumber = 110;
                break;
            case 125:
                initialNumber = 194;
                break;
            case 126:
                initialNumber = 128;
                break;
            case 127:
                initialNumber = 73;
                break;
            case 128:
                initialNumber = 165;
                break;
            case 129:
                initialNumber = 70;
                break;
            case 130:
                initialNumber = 144;
                break;
            case 131:
                initialNumber = 75;
                break;
            case 132:
                initialNumber = 202;
                break;
            case 133:
                initialNumber = 93;
                break;
            case 134:
                initialNumber = 214;
                break;
            case 135:
                initialNumber = 129;
                break;
            case 136:
                initialNumber = 250;
                break;
            case 137:
                initialNumber = 27;
                break;
            case 138:
                initialNumber = 2;
                break;
            case 139:
                initialNumber = 199;
                break;
            case 140:
                initialNumber = 230;
                break;
            case 141:
                initialNumber = 112;
                break;
            case 142:
                initialNumber = 91;
                break;
            case 143:
                initialNumber = 111;
                break;
            case 144:
                initialNumber = 61;
                break;
            case 145:
                initialNumber = 187;
                break;
            case 146:
                initialNumber = 42;
                break;
            case 147:
                initialNumber = 193;
                break;
            case 148:
                initialNumber = 69;
                break;
            case 149:
                initialNumber = 171;
                break;
            case 150:
                initialNumber = 149;
                break;
            case 151:
                initialNumber = 56;
                break;
            case 152:
                initialNumber = 211;
                break;
            case 153:
                initialNumber = 134;
                break;
            case 154:
                initialNumber = 116;
                break;
            case 155:
                initialNumber = 231;
                break;
            case 156:
                initialNumber = 178;
                break;
            case 157:
                initialNumber = 114;
                break;
            case 158:
                initialNumber = 39;
                break;
            case 159:
                initialNumber = 89;
                break;
            case 160:
                initialNumber = 115;
                break;
            case 161:
                initialNumber = 192;
                break;
            case 162:
                initialNumber = 54;
                break;
            case 163:
                initialNumber = 71;
                break;
            case 164:
                initialNumber = 218;
                break;
            case 165:
                initialNumber = 184;
                break;
            case 166:
                initialNumber = 138;
                break;
            case 167:
                initialNumber = 227;
                break;
            case 168:
                initialNumber = 21;
                break;
            case 169:
                initialNumber = 237;
                break;
            case 170:
                initialNumber = 152;
                break;
            case 171:
                initialNumber = 46;
                break;
            case 172:
                initialNumber = 34;
                break;
            case 173:
                initialNumber = 224;
                break;
            case 174:
                initialNumber = 200;
                break;
            case 175:
                initialNumber = 126;
                break;
            case 176:
                initialNumber = 251;
                break;
            case 177:
                initialNumber = 67;
                break;
            case 178:
                initialNumber = 183;
                break;
            case 179:
                initialNumber = 195;
                break;
            case 180:
                initialNumber = 85;
                break;
            case 181:
                initialNumber = 217;
                break;
            case 182:
                initialNumber = 249;
                break;
            case 183:
                initialNumber = 158;
                break;
            case 184:
                initialNumber = 108;
                break;
            case 185:
                initialNumber = 78;
                break;
            case 186:
                initialNumber = 22;
                break;
            case 187:
                initialNumber = 25;
                break;
            case 188:
                initialNumber = 95;
                break;
            case 189:
                initialNumber = 0;
                break;
            case 190:
                initialNumber = 244;
                break;
            case 191:
                initialNumber = 49;
                break;
            case 192:
                initialNumber = 233;
                break;
            case 193:
                initialNumber = 53;
                break;
            case 194:
                initialNumber = 55;
                break;
            case 195:
                initialNumber = 57;
                break;
            case 196:
                initialNumber = 145;
                break;
            case 197:
                initialNumber = 29;
                break;
            case 198:
                initialNumber = 176;
                break;
            case 199:
                initialNumber = 167;
                break;
            case 200:
                initialNumber = 41;
                break;
            case 201:
                initialNumber = 255;
                break;
            case 202:
                initialNumber = 118;
                break;
            case 203:
                initialNumber = 32;
                break;
            case 204:
                initialNumber = 168;
                break;
            case 205:
                initialNumber = 190;
                break;
            case 206:
                initialNumber = 186;
                break;
            case 207:
                initialNumber = 10;
                break;
            case 208:
                initialNumber = 222;
                break;
            case 209:
                initialNumber = 124;
                break;
            case 210:
                initialNumber = 43;
                break;
            case 211:
                initialNumber = 179;
                break;
            case 212:
                initialNumber = 220;
                break;
            case 213:
                initialNumber = 252;
                break;
            case 214:
                initialNumber = 76;
                break;
            case 215:
                initialNumber = 36;
                break;
            case 216:
                initialNumber = 81;
                break;
            case 217:
                initialNumber = 212;
                break;
            case 218:
                initialNumber = 201;
                break;
            case 219:
                initialNumber = 50;
                break;
            case 220:
                initialNumber = 120;
                break;
            case 221:
                initialNumber = 238;
                break;
            case 222:
                initialNumber = 18;
                break;
            case 223:
                initialNumber = 189;
                break;
            case 224:
                initialNumber = 177;
                break;
            case 225:
                initialNumber = 159;
                break;
            case 226:
                initialNumber = 123;
                break;
            case 227:
                initialNumber = 51;
                break;
            case 228:
                initialNumber = 45;
                break;
            case 229:
                initialNumber = 92;
                break;
            case 230:
                initialNumber = 20;
                break;
            case 231:
                initialNumber = 82;
                break;
            case 232:
                initialNumber = 102;
                break;
            case 233:
                initialNumber = 185;
                break;
            case 234:
                initialNumber = 121;
                break;
            case 235:
                initialNumber = 139;
                break;
            case 236:
                initialNumber = 161;
                break;
            case 237:
                initialNumber = 172;
                break;
            case 238:
                initialNumber = 7;
                break;
            case 239:
                initialNumber = 31;
                break;
            case 240:
                initialNumber = 3;
                break;
            case 241:
                initialNumber = 182;
                break;
            case 242:
                initialNumber = 150;
                break;
            case 243:
                initialNumber = 181;
                break;
            case 244:
                initialNumber = 66;
                break;
            case 245:
                initialNumber = 26;
                break;
            case 246:
                initialNumber = 232;
                break;
            case 247:
                initialNumber = 79;
                break;
            case 248:
                initialNumber = 19;
                break;
            case 249:
                initialNumber = 63;
                break;
            case 250:
                initialNumber = 213;
                break;
            case 251:
                initialNumber = 113;
                break;
            case 252:
                initialNumber = 235;
                break;
            case 253:
                initialNumber = 197;
                break;
            case 254:
                initialNumber = 228;
                break;
            default:
                initialNumber = 90;
                break;
        }
        int maskingKey = (initialNumber);

        // Each key byte is one byte of mode ^ data minus the offset, wrapped into 0 to 255. A byte
        // of 10 with an offset of 60 gives -50, which becomes 206.
        int key = ((mode ^ data) & 0xff) - maskingKey;
        int currentKeyByte1 = key < 0 ? key + 256 : key;
        key = ((((mode ^ data) & 0xffff) >>> 8)) - maskingKey;
        int currentKeyByte2 = key < 0 ? key + 256 : key;
        // Even positions use the first key byte and odd positions the second. After each
        // character, the used key byte is rotated right by three within eight bits and XORed with
        // the unmasked character. For example, 0x01 rotates to 0x20, so each output depends on the
        // earlier characters in its lane.
        for (int i = 0; i < stringBytes.length; i++) {
            if (i % 2 == 0) {
                stringBytes[i] ^= currentKeyByte1;
                currentKeyByte1 = ((((currentKeyByte1 >>> 3) | (currentKeyByte1 << 5)) ^ (stringBytes[i])) & 0xff);
            } else {
                stringBytes[i] ^= currentKeyByte2;
                currentKeyByte2 = ((((currentKeyByte2 >>> 3) | (currentKeyByte2 << 5)) ^ (stringBytes[i])) & 0xff);
            }
        }
        // Interning and caching mean repeated calls with the same index return the same String
        // instance without unmasking again.
        stringCache[hash] = new String(stringBytes).intern();
        return stringCache[hash];
    }

    /**
     * Maps the marker, the sign of parts and two booleans to one of four Mode values read from
     * static fields by id; call them A to D in the order their lookups appear. With a marker and
     * positive parts: both flags true gives A, only smallBlocks gives B, neither gives C, and only
     * useLongKeys gives D.
     */
    private Mode selectMode(long parts, boolean useLongKeys, boolean smallBlocks) throws IllegalAccessException {
        String tag = KeyExchangeImpl.getMarker();

        // With a marker and zero parts, tmp reduces to useLongKeys alone. So useLongKeys true
        // picks B; otherwise C when smallBlocks is false and D when it is true.
        boolean tmp = parts > 0 && tag != null ? useLongKeys && smallBlocks : useLongKeys;

        boolean tmp2 = parts >= 0 && tag != null ? !useLongKeys && smallBlocks : useLongKeys;

        boolean tmp3;
        if (tag == null) {
            tmp3 = useLongKeys;
        } else if (parts >= 0) {
            tmp3 = !useLongKeys && !smallBlocks;
        } else {
            // With a marker and negative parts, tmp3 equals !useLongKeys. The result is B for true
            // and C for false, so D is not reachable on this path.
            tmp3 = !useLongKeys;
        }

        boolean selected = tmp;
        if (tag != null) {
            if (parts > 0 && tmp) {
                return (Mode) StringTable.getField(-2831545406154131528L, parts).get(null);
            }
            if (parts > 0) {
                selected = tmp2;
            }
            if (selected) {
                return (Mode) StringTable.getField(-2833901244931338215L, parts).get(null);
            }
            selected = tmp3;
        }
        // With a null marker the earlier branches are skipped: useLongKeys true gives C and false
        // gives D, whatever smallBlocks and parts are.
        if (selected) {
            return (Mode) StringTable.getField(-2831478926168612428L, parts).get(null);
        }
        return (Mode) StringTable.getField(-2831574448664276007L, parts).get(null);
    }
}
