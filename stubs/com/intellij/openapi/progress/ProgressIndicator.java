// Stand-in for the IDE platform's ProgressIndicator: the progress of a blocking task, which can be cancelled.
package com.intellij.openapi.progress;

public interface ProgressIndicator {
  boolean isCanceled();

  /** Throws ProcessCanceledException when the task was cancelled. */
  default void checkCanceled() {
    if (isCanceled()) throw new ProcessCanceledException();
  }
}
