// Stand-in for the IDE platform's PathManager: the config directory comes from the system property idea.config.path, else ~/.config/thinclient.
package com.intellij.openapi.application;

import java.io.File;

public final class PathManager {
  private PathManager() {
  }

  public static String getConfigPath() {
    String path = System.getProperty("idea.config.path");
    if (path != null) return path;
    return System.getProperty("user.home") + File.separator + ".config" + File.separator + "thinclient";
  }

  public static String getSystemPath() {
    String path = System.getProperty("idea.system.path");
    if (path != null) return path;
    return System.getProperty("user.home") + File.separator + ".cache" + File.separator + "thinclient";
  }

  public static String getLogPath() {
    String path = System.getProperty("idea.log.path");
    if (path != null) return path;
    return getSystemPath() + File.separator + "log";
  }

  /** The IDE's installation directory: the system property idea.home.path, else the working directory. */
  public static String getHomePath() {
    return System.getProperty("idea.home.path", System.getProperty("user.dir"));
  }
}
