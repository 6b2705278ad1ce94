// Stand-in for the IDE platform's ThreadingAssertions: checks which thread runs the caller.
package com.intellij.util.concurrency;

import javax.swing.SwingUtilities;

public final class ThreadingAssertions {
  private ThreadingAssertions() {
  }

  /** Fails when called on the event dispatch thread. */
  public static void assertBackgroundThread() {
    if (SwingUtilities.isEventDispatchThread()) {
      throw new IllegalStateException("Must not be called on the event dispatch thread");
    }
  }
}
