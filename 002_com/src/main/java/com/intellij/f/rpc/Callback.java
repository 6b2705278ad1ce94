/*
 * Lets a caller fetch a Message that may be null by kind, flags and id, and deliver a Message with
 * its Endpoint.
 */
package com.intellij.f.rpc;

import com.intellij.rpc.transport.Message;
import com.intellij.rpc.transport.Endpoint;

import org.jetbrains.annotations.Nullable;

public interface Callback {
  @Nullable
  Message fetch(int kind, short flags, int id);

  void deliver(int kind, Endpoint endpoint, short flags, Message flow, int id);
}
