/*
 * Wraps a BigInteger as an ASN.1 INTEGER whose DER encoding EncodedPrimitive stores as payload.
 */
package com.jetbrains.shaded.vendor.security.core.encoding;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

// BouncyCastle's ASN1Integer.
public class EncodedInteger extends EncodedPrimitive {

    public EncodedInteger(BigInteger value, long key) {
        super(key, new ASN1Integer(value));
    }
}
