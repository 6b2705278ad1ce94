// Stand-in for the IDE platform's ApplicationNamesInfo: product names, taken from system properties with plain defaults.
package com.intellij.openapi.application;

public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  private ApplicationNamesInfo() {
  }

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  public String getFullProductName() {
    return System.getProperty("idea.product.name", "JetBrains Client");
  }

  public String getLowercaseProductName() {
    return getProductName().toLowerCase(java.util.Locale.ROOT);
  }

  public String getProductName() {
    return getFullProductName();
  }

  /** The base name of the IDE's launcher scripts in its bin directory. */
  public String getScriptName() {
    return System.getProperty("idea.script.name", "idea");
  }
}
