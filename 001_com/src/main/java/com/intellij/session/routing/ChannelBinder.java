/*
 * Returns a non-null bound Packet for a mask; transfer may throw any Exception.
 */
package com.intellij.session.routing;

import com.intellij.remote.net.Packet;
import com.intellij.remote.net.Endpoint;

import org.jetbrains.annotations.NotNull;

public interface ChannelBinder {

  @NotNull Packet bindChannel(long mask);

  void transfer(ChannelHandler h, Endpoint ep, long data) throws Exception;
}
