// Stand-in for the IDE platform's NotificationsManager: remembers the notifications shown through Notifications.Bus and lists the live ones by type.
package com.intellij.notification;

import com.intellij.openapi.project.Project;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();

  private final List<Notification> shown = new CopyOnWriteArrayList<>();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  void add(Notification notification) {
    shown.add(notification);
  }

  /**
   * The project argument is ignored here, so live notifications of every project come back; the
   * IDE's manager lists only those of the given project.
   */
  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    List<T> result = new ArrayList<>();
    for (Notification notification : shown) {
      if (type.isInstance(notification) && !notification.isExpired()) {
        result.add(type.cast(notification));
      }
    }
    return result.toArray((T[]) Array.newInstance(type, result.size()));
  }
}
