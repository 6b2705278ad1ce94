/*
 * Single-method callback taking a ChannelBinder, an Endpoint and a long, allowed to throw any
 * exception.
 */
package com.intellij.remote.net;

import com.intellij.session.routing.ChannelBinder;

public interface ConnectionCallback {
  void handle(ChannelBinder connection, Endpoint host, long resultingFailures) throws Exception;
}
