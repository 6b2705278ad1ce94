package com.intellij.ide.state;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

// A license-dialog usage session that EventLogger.startSession opens (with its kind, default, payload and the
// input event that opened it) and finishSession/closeSession end; its members are reached through the reflection helper.
public class Session {
  final EventLogger logger;
  final Resolver resolver;
  final Owner owner;
  final String payload;
  final FusInputEvent inputEvent;

  Session(long key, EventLogger logger, Resolver resolver, Owner owner, String payload, FusInputEvent inputEvent) {
    this.logger = logger;
    this.resolver = resolver;
    this.owner = owner;
    this.payload = payload;
    this.inputEvent = inputEvent;
  }
}
