package com.intellij.ide.consent;

import com.intellij.ide.thinclient.AsyncResultList;

// The sign-in view that the consent panel shows while it is open: it loads the account providers that can be
// chosen (a list of ValueHolder) and is closed with the panel.
public interface ListenerRegistry extends ConsentOption {
  AsyncResultList consentsAsync(long key);

  void close(long key);
}
