// Stand-in for the IDE platform's ProgressManager: the progress indicator of the current thread (set by coroutineToIndicator).
package com.intellij.openapi.progress;

public final class ProgressManager {
  private static final ThreadLocal<ProgressIndicator> current = new ThreadLocal<>();

  private ProgressManager() {
  }

  public static ProgressIndicator getGlobalProgressIndicator() {
    return current.get();
  }

  /** Runs the task with the indicator as the current thread's one. */
  static <T> T runWithIndicator(ProgressIndicator indicator, java.util.function.Supplier<T> task) {
    ProgressIndicator previous = current.get();
    current.set(indicator);
    try {
      return task.get();
    }
    finally {
      current.set(previous);
    }
  }
}
