// Stand-in for the IDE platform's Restarter: where the IDE remembers the arguments that a restart would start the application with (the stand-in restarts nothing).
package com.intellij.util;

import java.util.List;

public final class Restarter {
  private Restarter() {
  }

  public static void setMainAppArgs(List<String> args) {
  }
}
