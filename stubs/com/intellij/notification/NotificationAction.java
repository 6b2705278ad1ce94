// Stand-in for the IDE platform's NotificationAction: a titled action shown on a notification; actionPerformed gets the notification.
package com.intellij.notification;

public abstract class NotificationAction {
  private final String text;

  protected NotificationAction(String text) {
    this.text = text;
  }

  public String getTemplateText() {
    return text;
  }

  public abstract void actionPerformed(Object event, Notification notification);
}
