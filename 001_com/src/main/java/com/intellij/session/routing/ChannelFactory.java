/*
 * Creates a ChannelBinder for a given channel Packet.
 */
package com.intellij.session.routing;

import com.intellij.remote.net.Packet;

public interface ChannelFactory {

  ChannelBinder createBinder(Packet channel);
}
