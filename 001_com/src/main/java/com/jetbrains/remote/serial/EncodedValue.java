/*
 * Holds a byte array and reaches both it and the helpers that work on it through StringTable
 * lookups, each keyed by a long id and a long key. The constructor stores the array. hashCode,
 * sameData and toString pass it to methods found the same way, and derive and deriveAlt wrap it in
 * a new Chunk. The static block builds the null-array message and the shared type key before any
 * instance exists. Apart from getPayload, each method rethrows every failure unchecked, including
 * exceptions thrown inside the invoked methods.
 */
package com.jetbrains.remote.serial;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class EncodedValue extends Request implements Codec {
    /**
     * Built once from this class, the number 4 and the two 32-bit halves of typeKey.
     */
    static final Signature2 type;
    static final byte[] empty;

    private static final String nullMessage;


    /**
     * The shown methods never touch this field by name; they read and write data through fields
     * that StringTable resolves.
     */
    byte[] payload;


    static {
        long typeKey = 0x7679d26bb7f3L ^ 0x46be38a0696dL;
        // Splits the 64-bit key into its upper and lower 32 bits, so 0x0000000100000002 gives high
        // 1 and low 2; the <<32 >>>32 on the next line keeps only the low bits.
        int typeKeyHigh = (int) (typeKey >>> 32);
        int typeKeyLow = (int) (typeKey << 32 >>> 32);
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // a text of at most one char still goes through one cipher step
        boolean decryptFirst = length <= 1;
        while (decryptFirst || index < length) {
            decryptFirst = false;
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 73;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 6;
                    break;
                case 3:
                    mask = 22;
                    break;
                case 4:
                    mask = 67;
                    break;
                case 5:
                    mask = 17;
                    break;
                default:
                    mask = 94;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (103 ^ mask));
            index++;
        }
        nullMessage = new String(chars).intern();
        type = new ReflectiveKey(EncodedValue.class, 4, typeKeyHigh, typeKeyLow);
        empty = new byte[0];
    }


    public EncodedValue(int keyHigh, int keyLow, byte[] data) {
        super();
        // Rejoins the halves. The low half is shifted up and back with >>> so its sign bits are
        // cleared: keyHigh 1 and keyLow -1 give 0x00000001FFFFFFFF, whereas a plain (long) keyLow
        // would set every upper bit.
        long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
        String[] flags = AbstractRequest2.getFlags();
        try {
            // The array is checked and stored only when getFlags returns null; otherwise this
            // constructor keeps no data at all.
            if (flags == null) {
                if (data == null) {
                    throw new NullPointerException(nullMessage);
                }
                StringTable.getField(-8118674314978525231L, key).set(this, data);
            }
        } catch (Throwable t) {
            // Both the NullPointerException and any reflective failure leave the constructor
            // unchecked.
            throw sneakyThrow(t);
        }
    }


    /**
     * Unlike the other methods, this one lets IllegalAccessException propagate as declared instead
     * of rethrowing it unchecked.
     */
    public byte[] getPayload(long key) throws IllegalAccessException {
        return (byte[]) StringTable.getField(-522985036703889352L, key).get(this);
    }

    @Override
    public int hashCode() {
        try {
            // The key is fixed and the other two keys are XORed from it, so every call resolves
            // the same two methods.
            long key = 120052669526309L;
            long payloadKey = key ^ 0xb15be134a4cL;
            long hashKey = key ^ 0x53c7ae9252edL;
            Object[] payloadArgs = StringTable.pack(payloadKey);
            Method payloadMethod = StringTable.getMethod(-5549166939604383934L, key);

            byte[] data;
            try {
                // This method is called on this with payloadKey, and its byte[] result goes with
                // hashKey to a static method whose int becomes the hash.
                data = (byte[]) payloadMethod.invoke(this, payloadArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the exception the invoked
                // method actually threw.
                throw e.getTargetException();
            }

            Object[] hashArgs = StringTable.pack(hashKey, data);
            Method hashMethod = StringTable.getMethod(-5556455953018304037L, key);
            try {
                return (int) hashMethod.invoke(null, hashArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    boolean sameData(Request other, long key) {
        try {
            String[] flags = AbstractRequest2.getFlags();
            // When flags is null, a null or foreign other gives false. When flags is set, the
            // check is skipped and a non-EncodedValue other fails the cast below with
            // ClassCastException.
            if (flags == null && !(other instanceof EncodedValue)) {
                return false;
            }
            EncodedValue value = (EncodedValue) other;

            // The same field is read from both objects, and the two arrays go to a static method
            // whose boolean is the result.
            Object[] equalsArgs = StringTable.pack(
                (byte[]) StringTable.getField(8808710244010101435L, key).get(this),
                (byte[]) StringTable.getField(8808710244010101435L, key).get(value)
            );
            Method equalsMethod = StringTable.getMethod(8803813788731390249L, key);

            try {
                return (boolean) equalsMethod.invoke(null, equalsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    Request derive(long key) {
        try {
            // Wraps this object's array in a new Chunk; deriveAlt differs only in the field id and
            // in the constant XORed into the key.
            return new Chunk(
                (byte[]) StringTable.getField(257233035074827028L, key).get(this),
                key ^ 0x78accbfb841dL
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    Request deriveAlt(long key) {
        try {
            return new Chunk(
                (byte[]) StringTable.getField(-6925411485967519898L, key).get(this),
                key ^ 0x664bcca4186fL
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    @Override
    public String toString() {
        try {
            long key = 117424358130972L;
            long decodeKey = key ^ 0x22ed44ba8717L;
            long stringKey = key ^ 0x65974d4227beL;
            StringBuilder builder = new StringBuilder().append("");

            // One static method first maps the stored bytes and decodeKey to new bytes; a second
            // then turns stringKey and those bytes into the String that is returned.
            Object[] decodeArgs = StringTable.pack(
                (byte[]) StringTable.getField(-8734459824967256499L, key).get(this), decodeKey
            );
            Method decodeMethod = StringTable.getMethod(-8735811662723689294L, key);
            byte[] decoded;
            try {
                decoded = (byte[]) decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }


            Object[] stringArgs = StringTable.pack(
                stringKey, decoded
            );
            Method stringMethod = StringTable.getMethod(-8735580828589733858L, key);
            String string;
            try {
                string = (String) stringMethod.invoke(null, stringArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            return builder.append(string).toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable passes through at runtime. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) as a terminating
        // statement.
        throw (T) thrown;
    }
}
