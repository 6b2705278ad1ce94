package com.jetbrains.security.crypto.rsa.keys.data.impl;

import org.bouncycastle.crypto.params.RSAKeyParameters;

import java.math.BigInteger;

// Renamed copy of BouncyCastle's RSAKeyParameters (an RSA key: modulus and exponent); hands on to the real class.
// The three int/short arguments are the obfuscator's key parts and carry no key data.
public class CipherContext extends RSAKeyParameters {
  public CipherContext(boolean isPrivate, int keyHigh, short keyMid, BigInteger modulus, BigInteger exponent, int keyLow) {
    super(isPrivate, modulus, exponent);
  }
}
