/*
 * Declares operations for dispatching to a ConnectionCallback, delivering to a ChannelBinder,
 * sending a Packet, testing readiness and acknowledging; the first three may throw checked
 * exceptions.
 */
package com.intellij.remote.net;

import com.intellij.session.routing.ChannelBinder;

public interface ChannelHandler {
  void dispatch(ConnectionCallback handler, int ordinal, int lease) throws ConnectException, ResetException;
  void deliver(ChannelBinder channel, long bitMask) throws ClosedException;
  void sendPacket(int timeout, Packet packet, int offset) throws Exception;
  boolean isReady(int id, int queueCapacity);
  void acknowledge(long timeout);
}
