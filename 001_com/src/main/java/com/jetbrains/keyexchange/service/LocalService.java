package com.jetbrains.keyexchange.service;

import org.bouncycastle.crypto.params.DHParameters;

import java.math.BigInteger;

// BouncyCastle's DHParameters (the type of the default Diffie-Hellman parameters key).
public class LocalService extends DHParameters {

    public LocalService(BigInteger p, BigInteger g) {
        super(p, g);
    }
}
