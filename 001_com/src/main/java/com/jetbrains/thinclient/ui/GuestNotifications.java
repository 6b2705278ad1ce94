package com.jetbrains.thinclient.ui;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.ui.MessageDialogBuilder;

/**
 * Notifications and dialogs shown to the guest. Why the session ended is logged and, when there is a display, shown in
 * a dialog.
 */
public final class GuestNotifications {
  private static final Logger LOG = Logger.getInstance(GuestNotifications.class);
  private static final String TITLE = "Session Ended";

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
    show("Session ended: the free session time is up");
  }

  public static void showKickedByHostDialog() {
    show("Session ended: removed by the host");
  }

  public static void showShuttingDownDialog(String message) {
    show("Session ended: the host is shutting down" + (message == null ? "" : ": " + message));
  }

  public static void showExitingDialog(String message) {
    show("Session ended: the host has exited" + (message == null ? "" : ": " + message));
  }

  public static void showErrorDialog() {
    String message = "Session ended because of an error";
    LOG.warn(message);
    showDialog(message);
  }

  private static void show(String message) {
    LOG.info(message);
    showDialog(message);
  }

  // On the UI thread: the message in a dialog, when there is a display.
  private static void showDialog(String message) {
    if (!ApplicationManager.getApplication().isHeadlessEnvironment()) {
      new MessageDialogBuilder.Message(TITLE, message).show(null, null);
    }
  }
}
