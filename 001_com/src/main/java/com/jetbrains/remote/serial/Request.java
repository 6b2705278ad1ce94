package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1Primitive;

// BouncyCastle's ASN1Primitive (its constructor is not open to other packages, so the subclasses
// hand on to the real BouncyCastle object through toPrimitive()).
public abstract class Request extends AbstractRequest2 {

    // a primitive is its own primitive form
    @Override
    public Request createBreakpoint(long seed) {
        return this;
    }

    // asn1Equals
    abstract boolean sameData(Request other, long key);

    // toDERObject
    abstract Request derive(long key);

    // toDLObject
    abstract Request deriveAlt(long key);

    // the real BouncyCastle object this value stands for
    public ASN1Primitive toPrimitive() {
        throw new UnsupportedOperationException(getClass().getName());
    }

    // InMemoryRepresentable
    public ASN1Primitive getLoadedObject() {
        return toPrimitive();
    }
}
