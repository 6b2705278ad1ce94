/*
 * Wraps bytes as a DER BIT STRING whose DER encoding EncodedPrimitive keeps as payload.
 */
package com.jetbrains.shaded.vendor.security.core.encoding;

import org.bouncycastle.asn1.DERBitString;

// BouncyCastle's DERBitString.
public class EncodedBytes extends EncodedPrimitive {

    public EncodedBytes(byte[] data, long key) {
        super(key, new DERBitString(data));
    }
}
