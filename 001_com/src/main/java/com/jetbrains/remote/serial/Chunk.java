package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

// BouncyCastle's DEROctetString: an EncodedValue that hands on to the real octet string.
public class Chunk extends EncodedValue {

    public Chunk(byte[] data, long key) {
        super((int) (key >>> 32), (int) (key << 32 >>> 32), data);
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return new DEROctetString(payload);
    }
}
