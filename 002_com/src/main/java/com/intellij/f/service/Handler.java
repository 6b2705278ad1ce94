/*
 * Single-method callback that receives a Message together with its Endpoint.
 */
package com.intellij.f.service;

import com.intellij.rpc.transport.Message;
import com.intellij.rpc.transport.Endpoint;

public interface Handler {
  void handle(Endpoint endpoint, Message message);
}
