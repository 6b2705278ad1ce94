package com.jetbrains.rpc.proxy;

import com.jetbrains.rpc.client.core.impl.protocol.RemoteResult;

// Implemented by RemoteProxy: the object turns itself into its encoded form.
public interface ConnectionManager {
  RemoteResult openStream(long key);
}
