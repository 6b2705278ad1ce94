// Stand-in for the IDE platform's NotificationAction: an action shown on a notification (its title is not kept); actionPerformed gets the notification.
package com.intellij.notification;

public abstract class NotificationAction {
  protected NotificationAction(String text) {
  }

  public abstract void actionPerformed(Object event, Notification notification);
}
