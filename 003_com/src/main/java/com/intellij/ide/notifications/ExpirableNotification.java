package com.intellij.ide.notifications;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A notification sent by NotificationFacade; earlier ones with the same type, title and content are expired before a new one is shown. */
final class ExpirableNotification extends Notification {
  ExpirableNotification(String title, String content, long key, NotificationType type) {
    super("", title, content, type);
  }
}
