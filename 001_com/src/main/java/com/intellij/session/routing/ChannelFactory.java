package com.intellij.session.routing;

import com.intellij.session.api.Channel;

public interface ChannelFactory {

  ChannelBinder createBinder(Channel channel);
}
