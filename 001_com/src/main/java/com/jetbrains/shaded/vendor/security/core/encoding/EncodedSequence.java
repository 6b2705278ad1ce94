/*
 * Builds a DER SEQUENCE from an EncodableList's elements, with EncodedPrimitive keeping its DER
 * encoding as payload.
 */
package com.jetbrains.shaded.vendor.security.core.encoding;

import org.bouncycastle.asn1.DERSequence;

// BouncyCastle's DERSequence.
public class EncodedSequence extends EncodedPrimitive {

    public EncodedSequence(long key, EncodableList elements) {
        super(key, new DERSequence(elements));
    }
}
