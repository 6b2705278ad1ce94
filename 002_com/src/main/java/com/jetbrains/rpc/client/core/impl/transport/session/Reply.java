package com.jetbrains.rpc.client.core.impl.transport.session;

// What a Session hands back; RemoteProxy wraps each one in a Message.
public class Reply {
}
