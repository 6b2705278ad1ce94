// Stand-in for the IDE platform's ConfigImportHelper: whether this start imported the settings of another installation into the config folder; the launcher stand-in imports none.
package com.intellij.openapi.application;

public final class ConfigImportHelper {
  private ConfigImportHelper() {
  }

  public static boolean isConfigImported() {
    return false;
  }
}
