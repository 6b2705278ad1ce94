/*
 * Callback that takes a channel and a timeout value.
 */
package com.intellij.ide.remote.proxy;

public interface Callback2 {
  void handle(Channel channel, long timeout);
}
