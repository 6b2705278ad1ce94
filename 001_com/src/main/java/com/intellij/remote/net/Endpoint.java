/*
 * Address type held by Packet: yields an InetSocketAddress and a description, and redeclares
 * equals and hashCode, which Packet's own equals and hashCode call.
 */
package com.intellij.remote.net;

import java.net.InetSocketAddress;

public interface Endpoint {
  InetSocketAddress getSocketAddress(long h);

  String describe(int offset, int id);

  boolean inStorage(int id, int offset);

  boolean equals(Object object);

  int hashCode();
}
