package com.jetbrains.rpc.proxy;

import com.jetbrains.rpc.client.core.impl.transport.session.Reply;

// Wraps one Reply of the session; RemoteProxy encodes it (through the reflection helper) into its sequence.
public class Message {
  private final Reply reply;

  public Message(int keyHigh, Reply reply, short keyMid, int keyLow) {
    this.reply = reply;
  }
}
