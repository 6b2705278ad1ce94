package com.jetbrains.rpc.client.core.impl.transport.session;

// The type of RemoteProxy's connection field; its two replies are read through the reflection helper only.
public class Session {
}
