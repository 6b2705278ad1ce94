package com.jetbrains.keyexchange.params;

import com.jetbrains.keyexchange.Tag;
import org.bouncycastle.crypto.params.RSAKeyParameters;

import java.math.BigInteger;

// BouncyCastle's RSAKeyParameters under the name the RSA engine copies use.
public class Bucket extends RSAKeyParameters implements Tag {

    public Bucket(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
    }

    // the obfuscated form: a key value travels between the flag and the numbers
    public Bucket(boolean isPrivate, long key, BigInteger modulus, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
    }
}
