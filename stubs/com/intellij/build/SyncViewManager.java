// Stand-in for the IDE platform's SyncViewManager: the project's Sync tool window view; it keeps the events it was given, by build.
package com.intellij.build;

import com.intellij.build.events.BuildEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SyncViewManager {
  private final Map<Object, List<BuildEvent>> events = new LinkedHashMap<>();

  public synchronized void onEvent(Object buildId, BuildEvent event) {
    events.computeIfAbsent(buildId, id -> new ArrayList<>()).add(event);
  }

  /** The events shown for the build */
  public synchronized List<BuildEvent> getEvents(Object buildId) {
    return List.copyOf(events.getOrDefault(buildId, List.of()));
  }
}
