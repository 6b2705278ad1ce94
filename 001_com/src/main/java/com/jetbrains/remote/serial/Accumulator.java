package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

// BouncyCastle's ASN1EncodableVector.
public class Accumulator extends ASN1EncodableVector {

    public Accumulator(int initialCapacity, long key) {
        super(initialCapacity);
    }

    // the obfuscated form of add: the elements are this copy's Encoders or EncodableObjects
    public void add(ASN1Encodable element, long key) {
        add(element);
    }
}
