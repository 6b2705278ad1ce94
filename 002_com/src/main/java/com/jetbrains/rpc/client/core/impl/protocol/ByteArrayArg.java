/*
 * A DER octet string of the given bytes, built entirely by BouncyCastle's DEROctetString
 * constructor.
 */
package com.jetbrains.rpc.client.core.impl.protocol;

import org.bouncycastle.asn1.DEROctetString;

// BouncyCastle's DEROctetString.
public class ByteArrayArg extends DEROctetString {

  public ByteArrayArg(long key, byte[] bytes) {
    super(bytes);
  }
}
