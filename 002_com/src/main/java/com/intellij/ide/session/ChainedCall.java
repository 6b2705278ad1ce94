package com.intellij.ide.session;

// A collector that reads a JSON reply for a context and then for the further contexts it is given
// (JsonTokenDispatcher.invokeChained calls it on).
final class ChainedCall extends ConnectionInfoCollector {
  final RemoteContext2[] more;
  final RemoteContext2 context;
  final long key;

  ChainedCall(RemoteContext2[] more, RemoteContext2 context, long key) {
    this.more = more;
    this.context = context;
    this.key = key;
  }
}
