// Stand-in for the IDE platform's ConfigImportHelper: whether this start imported the settings of another installation into the config folder (the launcher sets it).
package com.intellij.openapi.application;

public final class ConfigImportHelper {
  private static volatile boolean configImported;

  private ConfigImportHelper() {
  }

  public static boolean isConfigImported() {
    return configImported;
  }

  public static void setConfigImported(boolean value) {
    configImported = value;
  }
}
