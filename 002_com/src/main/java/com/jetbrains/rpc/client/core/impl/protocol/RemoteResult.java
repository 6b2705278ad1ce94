package com.jetbrains.rpc.client.core.impl.protocol;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

// The primitive that RemoteObject.openStream returns: the only one its callers make is a DER sequence (StubResult).
public class RemoteResult extends DERSequence {

  public RemoteResult(ASN1EncodableVector elements) {
    super(elements);
  }
}
