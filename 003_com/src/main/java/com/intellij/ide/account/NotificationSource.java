package com.intellij.ide.account;

import java.util.List;

/** A notification as described by the account / licensing side (for example parsed from notification XML). */
public interface NotificationSource {
  NotificationLevel getLevel();

  String getTitle();

  String getContent();

  List<NotificationActionEntry> getActions();
}
