package com.intellij.ide.notifications;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.account.NotificationActionEntry;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;

/** An action read from notification XML: its text and the link it opens (the link role is inferred, unsure). */
final class XmlNotificationAction implements NotificationActionEntry {
  private final String text;
  private final String value;

  XmlNotificationAction(String text, String value) {
    this.text = text;
    this.value = value;
  }

  @Override
  public NotificationAction createAction() {
    return new NotificationAction(text) {
      @Override
      public void actionPerformed(Object event, Notification notification) {
        BrowserUtil.browse(value);
        notification.expire();
      }
    };
  }
}
