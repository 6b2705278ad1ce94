/*
 * A growable vector of ASN.1 elements; StubResult turns one into a DER sequence of those elements.
 */
package com.jetbrains.rpc.client.core.impl.protocol;

import org.bouncycastle.asn1.ASN1EncodableVector;

// BouncyCastle's ASN1EncodableVector.
public class CallBuffer extends ASN1EncodableVector {

  public CallBuffer(int initialCapacity, long key) {
    super(initialCapacity);
  }
}
