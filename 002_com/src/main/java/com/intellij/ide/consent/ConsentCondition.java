package com.intellij.ide.consent;

import com.intellij.ide.session.AccountData;

// The JetBrains Account license state that RemoteSessionBridge (a RemoteProxy) holds (RemoteModel is the one made from an account
// task): whether it is enabled, refreshing it, and telling of changed account data.
public abstract class ConsentCondition {
  protected final RemoteProxy session;

  protected ConsentCondition(RemoteProxy session) {
    this.session = session;
  }

  protected abstract void notifyListener(int name, AccountData data, short newResult, int kind);

  public abstract boolean isEnabled(long key);

  public abstract void refreshState(long key);

  abstract void notifyListeners(long key);
}
