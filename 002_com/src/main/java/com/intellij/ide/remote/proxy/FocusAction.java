package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;

// Called when the selected entry changes (DefaultButtonFocuser moves the default button and the focus).
public interface FocusAction {
  void apply(ActionContext changed);
}
