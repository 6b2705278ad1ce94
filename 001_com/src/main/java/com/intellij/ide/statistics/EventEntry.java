package com.intellij.ide.statistics;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/**
 * An event of the license dialog that has been started and not yet finished ({@link EventRecorder#startEvent}).
 */
class EventEntry {
  final EventRecorder recorder;
  final long key;
  final EventGroup group;
  final String details;
  final FusInputEvent inputEvent;

  EventEntry(EventRecorder recorder, long key, EventGroup group, String details, FusInputEvent inputEvent) {
    this.recorder = recorder;
    this.key = key;
    this.group = group;
    this.details = details;
    this.inputEvent = inputEvent;
  }
}
