// Stand-in for the IDE platform's EdtInvocationManager: runs a runnable on the Swing event thread and waits for it.
package com.intellij.util.ui;

import javax.swing.SwingUtilities;

public final class EdtInvocationManager {
  private EdtInvocationManager() {
  }

  public static void invokeAndWaitIfNeeded(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(runnable);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException(cause);
    }
  }
}
