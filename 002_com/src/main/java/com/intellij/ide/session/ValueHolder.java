package com.intellij.ide.session;

// A collector that keeps the value of one named field of a JSON reply read for a context
// (JsonTokenDispatcher.invokeAndReadField reads it back).
final class ValueHolder extends ConnectionInfoCollector {
  final String name;
  final RemoteContext2 context;
  final long key;

  ValueHolder(String name, int keyHigh, RemoteContext2 context, short keyMid, int keyLow) {
    this.name = name;
    this.context = context;
    this.key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
  }
}
