// Stand-in for the IDE platform's Restarter: remembers the arguments that a restart would start the application with.
package com.intellij.util;

import java.util.List;

public final class Restarter {
  private static volatile List<String> mainAppArgs = List.of();

  private Restarter() {
  }

  public static void setMainAppArgs(List<String> args) {
    mainAppArgs = List.copyOf(args);
  }

  public static List<String> getMainAppArgs() {
    return mainAppArgs;
  }
}
