// Stand-in for the IDE platform's ProgressManager: the progress indicator of the task running on the current thread.
package com.intellij.openapi.progress;

import java.util.function.Supplier;

public final class ProgressManager {
  private static final ThreadLocal<ProgressIndicator> current = new ThreadLocal<>();

  private ProgressManager() {
  }

  public static ProgressIndicator getGlobalProgressIndicator() {
    return current.get();
  }

  // Runs the computation with the indicator as the current thread's.
  static <T> T runWithIndicator(ProgressIndicator indicator, Supplier<T> computation) {
    ProgressIndicator previous = current.get();
    current.set(indicator);
    try {
      return computation.get();
    }
    finally {
      current.set(previous);
    }
  }
}
