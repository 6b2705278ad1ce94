// Stand-in for the IDE platform's MacUtil: keeps the process awake on macOS (here: a no-op whose Runnable ends it).
package com.intellij.ui.mac.foundation;

public final class MacUtil {
  private MacUtil() {
  }

  public static Runnable wakeUpNeo(String reason) {
    return () -> { };
  }
}
