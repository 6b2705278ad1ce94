package com.intellij.ide.account;

import com.intellij.notification.NotificationAction;

/** One action of a notification source; makes the platform action shown on the notification. */
public interface NotificationActionEntry {
  NotificationAction createAction();
}
