package com.jetbrains.crypto.signature.bundled.lib.encoding;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;

// Renamed copy of BouncyCastle's DERNull (the NULL parameters of an AlgorithmIdentifier). DERNull cannot be
// extended (private constructor), so this hands on to DERNull.INSTANCE for its encoding.
public class KeyProvider extends ASN1Object {
  @Override
  public ASN1Primitive toASN1Primitive() {
    return DERNull.INSTANCE;
  }
}
