package com.intellij.ide.statistics;

/**
 * The license-dialog session that the recorder's events belong to.
 */
class SessionRecord {
  final EventRecorder recorder;
  final long id;

  SessionRecord(EventRecorder recorder, long id) {
    this.recorder = recorder;
    this.id = id;
  }
}
