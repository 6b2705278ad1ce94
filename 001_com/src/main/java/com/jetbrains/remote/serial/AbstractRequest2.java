package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1Primitive;

// BouncyCastle's ASN1Object: createBreakpoint(long) is its toASN1Primitive. Also holds the
// obfuscator's flag array; it stays null on the normal path.
public abstract class AbstractRequest2 implements Encoder {

    private static String[] flags;

    public abstract Request createBreakpoint(long seed);

    // hands on to BouncyCastle through the primitive form (the copies' seeds are not known here)
    @Override
    public ASN1Primitive toASN1Primitive() {
        return createBreakpoint(0L).toPrimitive();
    }

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }
}
