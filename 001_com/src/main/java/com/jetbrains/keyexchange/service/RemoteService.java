package com.jetbrains.keyexchange.service;

import org.bouncycastle.crypto.params.DSAParameters;

import java.math.BigInteger;

// BouncyCastle's DSAParameters (the type of the default DSA parameters key).
public class RemoteService extends DSAParameters {

    public RemoteService(BigInteger p, BigInteger q, BigInteger g) {
        super(p, q, g);
    }
}
