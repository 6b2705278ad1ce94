package com.intellij.ide.consent;

import com.intellij.ide.thinclient.TryResult;

/**
 * A part of the consent/account panel's model that belongs to a {@link RemoteBridge}: it tells whether it is enabled,
 * is told of changes, and passes results and clearings on to its listeners.
 */
public abstract class BridgeMember {
  protected final RemoteBridge bridge;

  protected BridgeMember(RemoteBridge bridge) {
    this.bridge = bridge;
  }

  public abstract boolean isEnabled(long key);

  public abstract void notifyChanged(long key);

  abstract void fireCleared(long key);

  protected abstract void fireEvent(TryResult result, long key);
}
