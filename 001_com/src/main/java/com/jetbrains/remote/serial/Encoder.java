package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1Encodable;

// BouncyCastle's ASN1Encodable under the name the ASN.1 copies use.
public interface Encoder extends ASN1Encodable {
}
