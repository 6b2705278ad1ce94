package com.intellij.session.routing;

import com.intellij.session.api.Channel;
import com.intellij.remote.net.Endpoint;

import org.jetbrains.annotations.NotNull;

public interface ChannelBinder {

  @NotNull Channel bindChannel(long mask);

  void transfer(ChannelHandler h, Endpoint ep, long data) throws Exception;
}
