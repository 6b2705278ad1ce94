// Stand-in for the IDE platform's XDebuggerManager: starts a project's debug sessions; the last one started is its current session.
package com.intellij.xdebugger;

import com.intellij.openapi.project.Project;
import com.intellij.xdebugger.impl.XDebugSessionImpl;

public class XDebuggerManager {
  private final Project project;
  private volatile XDebugSession currentSession;

  private XDebuggerManager(Project project) {
    this.project = project;
  }

  public static XDebuggerManager getInstance(Project project) {
    return project.getService(XDebuggerManager.class);
  }

  public XDebugSession startSession(String sessionName, XDebugProcessStarter starter) {
    XDebugSessionImpl session = new XDebugSessionImpl(project, sessionName);
    currentSession = session;
    return session.init(starter);
  }

  public XDebugSession getCurrentSession() {
    return currentSession;
  }
}
