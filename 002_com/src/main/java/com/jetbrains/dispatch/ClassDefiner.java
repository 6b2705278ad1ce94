package com.jetbrains.dispatch;

import org.bouncycastle.asn1.x509.DigestInfo;

// Renamed copy of BouncyCastle's DigestInfo (PKCS#1 DigestInfo: algorithm identifier plus digest): the real class.
public class ClassDefiner extends DigestInfo {
  // key: the obfuscator's call key, not used
  public ClassDefiner(long key, ReflectiveAction algorithm, byte[] digest) {
    super(algorithm, digest);
  }
}
