// Stand-in for the IDE platform's Notifications: Bus.notify shows a notification (the stand-in writes it to stderr) and records it with NotificationsManager.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    private Bus() {
    }

    public static void notify(Notification notification) {
      NotificationsManager.getNotificationsManager().add(notification);
      notification.notify(null);
    }
  }
}
