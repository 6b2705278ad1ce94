package com.intellij.ide.bugreport;

// Base of the license dialog's channels: an owner and an initial state; each channel handles tokens its own way
// (NullChannel ignores them).
public abstract class ChannelBase {
  protected final Object owner;
  protected boolean state;

  protected ChannelBase(Object owner, boolean initialState) {
    this.owner = owner;
    this.state = initialState;
  }

  public abstract void handleToken(long token);
}
