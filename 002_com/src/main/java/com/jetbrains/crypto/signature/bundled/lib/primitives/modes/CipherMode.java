package com.jetbrains.crypto.signature.bundled.lib.primitives.modes;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;

// Renamed copy of BouncyCastle's PKCS1Encoding (PKCS#1 v1.5 padding around an RSA engine): the real encoding.
public class CipherMode extends PKCS1Encoding {
  // key: the obfuscator's call key, not used
  public CipherMode(AsymmetricBlockCipher cipher, long key) {
    super(cipher);
  }
}
