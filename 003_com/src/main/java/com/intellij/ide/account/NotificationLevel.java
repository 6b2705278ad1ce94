package com.intellij.ide.account;

import com.intellij.notification.NotificationType;

/** Level of a notification read from the notification XML; maps to the platform notification type. */
public enum NotificationLevel {
  INFO(NotificationType.INFORMATION),
  WARNING(NotificationType.WARNING),
  ERROR(NotificationType.ERROR);

  private final NotificationType type;

  NotificationLevel(NotificationType type) {
    this.type = type;
  }

  public NotificationType getType() {
    return type;
  }
}
