package com.intellij.ide.notifications;

import com.intellij.ide.AppLifecycleListener;

/** Runs its runnable when the application has started (NotificationFacade.runWhenAppStarted). */
final class RunnableLifecycleListener implements AppLifecycleListener {
  private final Runnable runnable;

  RunnableLifecycleListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appStarted() {
    runnable.run();
  }
}
