// Stand-in for the IDE platform's AccessibleAnnouncerUtil: no screen reader is attached, so announcing is not available.
package com.intellij.util.ui.accessibility;

import java.awt.Component;

public final class AccessibleAnnouncerUtil {
  private AccessibleAnnouncerUtil() {
  }

  public static boolean isAnnouncingAvailable() {
    return false;
  }

  public static void announce(Component component, String message, boolean interruptCurrentOutput) {
  }
}
