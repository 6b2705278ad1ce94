// Stand-in for the IDE platform's SystemInfoRt: operating-system flags from os.name.
package com.intellij.openapi.util;

public final class SystemInfoRt {
  public static final boolean isMac = SystemInfo.isMac;
  public static final boolean isWindows = SystemInfo.isWindows;
  public static final boolean isLinux = SystemInfo.isLinux;

  private SystemInfoRt() {
  }
}
