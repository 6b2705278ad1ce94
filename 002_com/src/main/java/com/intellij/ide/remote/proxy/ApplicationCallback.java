/*
 * Callback told when the application is ready, with an optional no-op timeout hook.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.openapi.application.Application;

public interface ApplicationCallback {
  void onApplicationReady(Application application);

  default void onTimeout(long timeout) {}
}
