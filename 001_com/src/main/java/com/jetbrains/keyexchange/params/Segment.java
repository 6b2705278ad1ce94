/*
 * Holds an RSA private key in CRT form. The superclass keeps the modulus and private exponent as a
 * private Bucket, and a BouncyCastle RSAPrivateCrtKeyParameters built from the same values answers
 * the CRT getters.
 */
package com.jetbrains.keyexchange.params;

import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

import java.math.BigInteger;

// BouncyCastle's RSAPrivateCrtKeyParameters: a private Bucket that hands its CRT values on to the real class.
public class Segment extends Bucket {

    private final RSAPrivateCrtKeyParameters crt;

    public Segment(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p,
                   BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        // The base part is marked private, so it takes the private exponent; the public exponent
        // is kept only in crt.
        super(true, modulus, privateExponent);
        crt = new RSAPrivateCrtKeyParameters(modulus, publicExponent, privateExponent, p, q, dP, dQ, qInv);
    }

    public BigInteger getPublicExponent() {
        return crt.getPublicExponent();
    }

    public BigInteger getP() {
        return crt.getP();
    }

    public BigInteger getQ() {
        return crt.getQ();
    }

    public BigInteger getDP() {
        return crt.getDP();
    }

    public BigInteger getDQ() {
        return crt.getDQ();
    }

    public BigInteger getQInv() {
        return crt.getQInv();
    }
}
