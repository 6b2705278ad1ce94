// Stand-in for the IDE platform's XDebugProcess: the debugger side of a debug session, asked by the debugger for its evaluator and the line breakpoints an editor's gutter offers.
package com.intellij.xdebugger;

import com.intellij.openapi.editor.Editor;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;
import com.intellij.xdebugger.impl.XSourcePositionImpl;
import java.util.List;
import javax.swing.Icon;

public abstract class XDebugProcess {
  private final XDebugSession session;

  protected XDebugProcess(XDebugSession session) {
    this.session = session;
  }

  public final XDebugSession getSession() {
    return session;
  }

  public XDebuggerEvaluator getEvaluator() {
    return null;
  }

  // The icons of the line breakpoints that can be put at the position in the editor.
  public List<Icon> getLineBreakpointIcons(Editor editor, XSourcePositionImpl position) {
    return List.of();
  }

  public void stop() {
  }
}
