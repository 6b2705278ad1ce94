// Stand-in for the IDE platform's XInlineDebuggerDataCallback: receives the positions where a value is shown inline.
package com.intellij.xdebugger.frame;

import com.intellij.xdebugger.XSourcePosition;

public abstract class XInlineDebuggerDataCallback {
  public abstract void computed(XSourcePosition position);
}
