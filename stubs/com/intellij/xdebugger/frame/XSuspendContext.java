// Stand-in for the IDE platform's XSuspendContext: the state of a paused debuggee.
package com.intellij.xdebugger.frame;

public abstract class XSuspendContext {
  public XExecutionStack getActiveExecutionStack() {
    return null;
  }
}
