package com.jetbrains.remote.serial;

// BouncyCastle's ASN1UniversalType (its constructor is package-private there): the Java class and
// the universal tag number of an ASN.1 type.
public abstract class Signature2 {

    private final Class<?> javaClass;
    private final int tagNumber;

    // the obfuscated form: a key value split in two comes first
    protected Signature2(int keyHigh, int keyLow, Class<?> javaClass, int tagNumber) {
        this.javaClass = javaClass;
        this.tagNumber = tagNumber;
    }

    public Class<?> getJavaClass() {
        return javaClass;
    }

    public int getTagNumber() {
        return tagNumber;
    }
}
