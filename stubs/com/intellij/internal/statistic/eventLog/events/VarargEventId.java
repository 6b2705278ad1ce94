// Stand-in for the IDE platform's VarargEventId: a usage-statistics event; logging writes it to stderr when idea.log.fus is set.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  private final String eventId;

  public VarargEventId(String eventId) {
    this.eventId = eventId;
  }

  public String getEventId() {
    return eventId;
  }

  public void log(List<?> pairs) {
    if (Boolean.getBoolean("idea.log.fus")) System.err.println("FUS " + eventId + " " + pairs);
  }

  public void log(Object... pairs) {
    log(java.util.Arrays.asList(pairs));
  }
}
