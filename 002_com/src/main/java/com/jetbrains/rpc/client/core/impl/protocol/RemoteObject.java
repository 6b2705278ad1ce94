/*
 * Base for ASN.1 objects whose encoding comes from openStream; toASN1Primitive, which
 * BouncyCastle's encoders call, delegates with key 0.
 */
package com.jetbrains.rpc.client.core.impl.protocol;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

// BouncyCastle's ASN1Object: openStream(long) is its toASN1Primitive.
public abstract class RemoteObject extends ASN1Object {

  public abstract RemoteResult openStream(long key);

  @Override
  public ASN1Primitive toASN1Primitive() {
    return openStream(0L);
  }
}
