package com.jetbrains.crypto.signature.bundled.lib.encoding;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

// Renamed copy of BouncyCastle's ASN1ObjectIdentifier (a digest's OID in CipherFactory.forAlgorithm): the real class.
public class Dispatcher extends ASN1ObjectIdentifier {
  public Dispatcher(String identifier) {
    super(identifier);
  }
}
