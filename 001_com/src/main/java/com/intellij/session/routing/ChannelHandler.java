/*
 * Looks up a channel Packet by id and flags, possibly finding none, and sends packets to
 * endpoints.
 */
package com.intellij.session.routing;

import com.intellij.remote.net.Packet;
import com.intellij.remote.net.Endpoint;

import org.jetbrains.annotations.Nullable;

public interface ChannelHandler {

  @Nullable Packet findChannel(int id, int flags);

  void sendPacket(int id, Endpoint data, int flags, Packet tag);
}
