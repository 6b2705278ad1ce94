package com.intellij.session.routing;

import com.intellij.session.api.Channel;
import com.intellij.remote.net.Endpoint;

import org.jetbrains.annotations.Nullable;

public interface ChannelHandler {

  @Nullable Channel findChannel(int id, int flags);

  void sendPacket(int id, Endpoint data, int flags, Channel tag);
}
