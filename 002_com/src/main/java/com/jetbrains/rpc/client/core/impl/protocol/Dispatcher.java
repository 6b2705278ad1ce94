package com.jetbrains.rpc.client.core.impl.protocol;

// The type of RemoteProxy's handler field; every use of it goes through the reflection helper, so no member is called by name.
public class Dispatcher {
}
