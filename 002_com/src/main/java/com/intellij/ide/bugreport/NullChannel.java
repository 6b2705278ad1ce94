/*
 * Channel that keeps the base constructor's owner and initial state but ignores every token it is
 * given.
 */
package com.intellij.ide.bugreport;

class NullChannel extends ChannelBase {
  NullChannel(Object owner, boolean initialState) {
    super(owner, initialState);
  }

  @Override public void handleToken(long token) {
    // no-op
  }
}
