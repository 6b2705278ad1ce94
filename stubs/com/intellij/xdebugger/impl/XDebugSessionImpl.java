// Stand-in for the IDE platform's XDebugSessionImpl: a debug session with its process and suspend context.
package com.intellij.xdebugger.impl;

import com.intellij.xdebugger.XDebugProcess;
import com.intellij.xdebugger.XDebugProcessStarter;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.frame.XSuspendContext;

public class XDebugSessionImpl implements XDebugSession {
  private final String sessionName;
  private XDebugProcess debugProcess;
  private volatile boolean stopped;

  public XDebugSessionImpl(String sessionName) {
    this.sessionName = sessionName;
  }

  // Starts the session: the starter creates its debug process.
  public XDebugSessionImpl init(XDebugProcessStarter starter) {
    debugProcess = starter.start(this);
    return this;
  }

  public String getSessionName() {
    return sessionName;
  }

  @Override
  public XDebugProcess getDebugProcess() {
    return debugProcess;
  }

  @Override
  public void stop() {
    if (stopped) return;
    stopped = true;
    if (debugProcess != null) debugProcess.stop();
  }

  @Override
  public boolean isStopped() {
    return stopped;
  }

  public void setPauseActionSupported(boolean supported) {
  }

  // No suspend context: the backend's debugger is not positioned on this side.
  public XSuspendContext getSuspendContext() {
    return null;
  }

  public void rebuildViews() {
  }
}
