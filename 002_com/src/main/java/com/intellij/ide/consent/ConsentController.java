package com.intellij.ide.consent;

import com.intellij.ide.remote.session.ConsentSession;

// The controller of one JetBrains Account session that RemoteSessionBridge makes when it starts the session; the
// bridge reaches its other members by key through ArgPacker only.
final class ConsentController {
  final RemoteSessionBridge bridge;
  final ConsentSession session;

  ConsentController(RemoteSessionBridge bridge, ConsentSession session) {
    this.bridge = bridge;
    this.session = session;
  }
}
