package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1EncodableVector;

// BouncyCastle's ASN1EncodableVector.
public class Accumulator extends ASN1EncodableVector {

    public Accumulator(int initialCapacity, long key) {
        super(initialCapacity);
    }

    public void add(Encoder element, long key) {
        add(element);
    }
}
