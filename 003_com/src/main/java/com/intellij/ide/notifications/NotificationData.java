/*
 * Holds one notification read from notification XML: its level, title, content, header and
 * actions, returned unchanged through NotificationSource.
 */
package com.intellij.ide.notifications;

import com.intellij.ide.account.NotificationActionEntry;
import com.intellij.ide.account.NotificationLevel;
import com.intellij.ide.account.NotificationSource;

import java.util.List;

/** A notification parsed from notification XML (see NotificationFacade.parseNotificationXml). */
final class NotificationData implements NotificationSource {
  private final NotificationLevel level;
  private final String content;
  private final String title;
  private final String header;
  private final List<NotificationActionEntry> actions;

  /**
   * The untyped actions list is kept as the same reference that getActions returns, so later
   * changes to that list show through.
   */
  NotificationData(NotificationLevel level, String content, String title, String header, List actions) {
    this.level = level;
    this.content = content;
    this.title = title;
    this.header = header;
    this.actions = actions;
  }

  @Override
  public NotificationLevel getLevel() {
    return level;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getContent() {
    return content;
  }

  /**
   * The header is not part of NotificationSource, so only code in this package can read it.
   */
  String getHeader() {
    return header;
  }

  @Override
  public List<NotificationActionEntry> getActions() {
    return actions;
  }
}
