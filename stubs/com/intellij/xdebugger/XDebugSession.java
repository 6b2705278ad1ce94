// Stand-in for the IDE platform's XDebugSession: a running debug session.
package com.intellij.xdebugger;

import com.intellij.openapi.project.Project;

public interface XDebugSession {
  Project getProject();

  void stop();

  boolean isStopped();

  XDebugProcess getDebugProcess();
}
