package com.jetbrains.codec;

// A pair of two values: the signature checker keeps (digest, algorithm identifier) and (that pair,
// RSA key parameters) in it.
public class CertificateSource<A, B> {

    private final A first;
    private final B second;

    public CertificateSource(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
