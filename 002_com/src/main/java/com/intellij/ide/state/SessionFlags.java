package com.intellij.ide.state;

// The snapshot of a license-dialog session that EventLogger.createSnapshot makes and later releases or resets;
// its members are reached through the reflection helper.
public class SessionFlags {
  final EventLogger logger;

  SessionFlags(long key, EventLogger logger) {
    this.logger = logger;
  }
}
