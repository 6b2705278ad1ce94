// Stand-in for the IDE platform's FusInputEvent: the input event (and place) that caused a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.InputEvent;
import java.util.EventObject;

public final class FusInputEvent {
  private final InputEvent inputEvent;
  private final String place;

  public FusInputEvent(InputEvent inputEvent, String place) {
    this.inputEvent = inputEvent;
    this.place = place;
  }

  public static FusInputEvent from(EventObject event) {
    return event instanceof InputEvent ie ? new FusInputEvent(ie, null) : null;
  }

  public InputEvent getInputEvent() {
    return inputEvent;
  }

  public String getPlace() {
    return place;
  }
}
