package com.intellij.ide.session;

// Base of the license dialog's session models (SessionProxy): the host it belongs to and the text shown when the
// session fails.
abstract class BaseSession {
  final ProxyHost host;
  final String failureText;

  BaseSession(ProxyHost host, String failureText) {
    this.host = host;
    this.failureText = failureText;
  }
}
