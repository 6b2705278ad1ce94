// Stand-in for the IDE platform's XDebugProcess: the debugger side of a debug session.
package com.intellij.xdebugger;

public abstract class XDebugProcess {
  private final XDebugSession session;

  protected XDebugProcess(XDebugSession session) {
    this.session = session;
  }

  public final XDebugSession getSession() {
    return session;
  }

  public void stop() {
  }
}
