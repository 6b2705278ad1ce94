// Stand-in for the IDE platform's XNavigatable: receives the source position to navigate to (null when there is none).
package com.intellij.xdebugger.frame;

import com.intellij.xdebugger.XSourcePosition;

public interface XNavigatable {
  void setSourcePosition(XSourcePosition sourcePosition);
}
