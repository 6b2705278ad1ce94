package com.jetbrains.thinclient.ui;

import com.intellij.openapi.diagnostic.Logger;

/**
 * Notifications and dialogs shown to the guest. The dialogs telling why the session ended are reported through the
 * log here.
 */
public final class GuestNotifications {
  private static final Logger LOG = Logger.getInstance(GuestNotifications.class);

  private GuestNotifications() {
  }

  // Display ids of the guest's balloons (reported to the FUS balloon statistics).
  public enum DisplayId {
    ;

    private final String value;

    DisplayId(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  public static void showTimeIsUpDialog() {
    LOG.info("Session ended: the free session time is up");
  }

  public static void showKickedByHostDialog() {
    LOG.info("Session ended: removed by the host");
  }

  public static void showShuttingDownDialog(String message) {
    LOG.info("Session ended: the host is shutting down" + (message == null ? "" : ": " + message));
  }

  public static void showExitingDialog(String message) {
    LOG.info("Session ended: the host has exited" + (message == null ? "" : ": " + message));
  }

  public static void showErrorDialog() {
    LOG.warn("Session ended because of an error");
  }
}
