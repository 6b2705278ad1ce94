// Stand-in for the IDE platform's XDebugSession: a running debug session.
package com.intellij.xdebugger;

public interface XDebugSession {
  void stop();

  boolean isStopped();

  XDebugProcess getDebugProcess();
}
