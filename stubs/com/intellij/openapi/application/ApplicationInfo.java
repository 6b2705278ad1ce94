// Stand-in for the IDE platform's ApplicationInfo: product name and version, from system properties with plain defaults.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

public abstract class ApplicationInfo {
  public static ApplicationInfo getInstance() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  public abstract String getFullApplicationName();

  public abstract String getVersionName();

  /** The build, from the idea.build.number system property. */
  public com.intellij.openapi.util.BuildNumber getBuild() {
    return com.intellij.openapi.util.BuildNumber.fromString(System.getProperty("idea.build.number", "JBC-SNAPSHOT"));
  }
}
