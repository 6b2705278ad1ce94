/*
 * Holds an ASN.1 object identifier by wrapping a BouncyCastle ASN1ObjectIdentifier, which
 * toPrimitive hands out directly; equality, hash and text all follow the wrapped identifier.
 */
package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

// BouncyCastle's ASN1ObjectIdentifier: hands on to the real identifier.
public class Request2 extends Request {

    private final ASN1ObjectIdentifier identifier;

    public Request2(String identifier) {
        // BouncyCastle's constructor throws IllegalArgumentException for a string that is not a
        // valid dotted identifier.
        this.identifier = new ASN1ObjectIdentifier(identifier);
    }

    public String getId() {
        return identifier.getId();
    }

    @Override
    boolean sameData(Request other, long key) {
        return other instanceof Request2 && identifier.equals(((Request2) other).identifier);
    }

    /**
     * An identifier has only one encoding, so its DER and DL forms are the object itself.
     */
    @Override
    Request derive(long key) {
        return this;
    }

    @Override
    Request deriveAlt(long key) {
        return this;
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return identifier;
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Request2 && identifier.equals(((Request2) other).identifier);
    }

    @Override
    public String toString() {
        return identifier.getId();
    }
}
