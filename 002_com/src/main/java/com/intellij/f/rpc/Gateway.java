/*
 * Returns a non-null Message for a kind, flags and id, and dispatches to a Callback with an
 * Endpoint and key.
 */
package com.intellij.f.rpc;

import com.intellij.rpc.transport.Message;
import com.intellij.rpc.transport.Endpoint;

import org.jetbrains.annotations.NotNull;

public interface Gateway {
  @NotNull
  Message request(int kind, short flags, int id);

  void dispatch(Callback callback, Endpoint endpoint, long key) throws Exception;
}
