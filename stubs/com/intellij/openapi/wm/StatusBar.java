// Stand-in for the IDE platform's StatusBar: the widgets of a project frame's status bar, by id.
package com.intellij.openapi.wm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatusBar {
  private final Map<String, StatusBarWidget> widgets = new ConcurrentHashMap<>();

  public void addWidget(StatusBarWidget widget) {
    StatusBarWidget old = widgets.put(widget.ID(), widget);
    if (old != null && old != widget) old.dispose();
  }

  public void removeWidget(String id) {
    StatusBarWidget old = widgets.remove(id);
    if (old != null) old.dispose();
  }

  public StatusBarWidget getWidget(String id) {
    return widgets.get(id);
  }
}
