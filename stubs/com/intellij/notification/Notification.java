// Stand-in for the IDE platform's Notification: a titled message of a type; notify() writes it to stderr.
package com.intellij.notification;

public class Notification {
  private final String groupId;
  private final String title;
  private final String content;
  private final NotificationType type;
  private boolean expired;

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.groupId = groupId;
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public void notify(Object project) {
    System.err.println("[" + type + "] " + title + ": " + content);
  }

  public void expire() {
    expired = true;
  }

  public boolean isExpired() {
    return expired;
  }

  private final java.util.List<NotificationAction> actions = new java.util.ArrayList<>();

  public Notification addAction(NotificationAction action) {
    actions.add(action);
    return this;
  }

  public java.util.List<NotificationAction> getActions() {
    return actions;
  }

  /** An action of the notification that is a plain AnAction (the IDE's notification shows both kinds the same way). */
  public Notification addAction(com.intellij.openapi.actionSystem.AnAction action) {
    return this;
  }
}
