// Stand-in for the IDE platform's XDebugProcessStarter: creates the debug process of a new session.
package com.intellij.xdebugger;

public abstract class XDebugProcessStarter {
  public abstract XDebugProcess start(XDebugSession session);
}
