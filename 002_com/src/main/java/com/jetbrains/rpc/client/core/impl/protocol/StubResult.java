package com.jetbrains.rpc.client.core.impl.protocol;

// BouncyCastle's DERSequence, made from the elements gathered in a CallBuffer.
public class StubResult extends RemoteResult {

  public StubResult(long key, CallBuffer elements) {
    super(elements);
  }
}
