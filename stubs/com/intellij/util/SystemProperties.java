// Stand-in for the IDE platform's SystemProperties: reads JVM system properties.
package com.intellij.util;

public final class SystemProperties {
  private SystemProperties() {
  }

  public static String getUserName() {
    return System.getProperty("user.name");
  }
}
