package com.intellij.ide.thinclient2;

import com.intellij.openapi.application.Application;

// Run when the application is ready (ProjectOpenWaiter); onStateChange when it went away first.
// 002 names this interface com.intellij.ide.remote.proxy.ApplicationCallback.
public interface ApplicationAction {
  void activate(Application application);

  default void onStateChange(int keyHigh, int keyLow) {}
}
