// Stand-in for the IDE platform's BuildEvent: one event of a build shown in the Build or Sync view (its id, parent, message and time).
package com.intellij.build.events;

public interface BuildEvent {
  Object getId();

  Object getParentId();

  long getEventTime();

  String getMessage();
}
