// Stand-in for the IDE platform's XValue: a debugger value that computes its presentation and source positions on request.
package com.intellij.xdebugger.frame;

public abstract class XValue {
  public abstract void computePresentation(XValueNode node, XValuePlace place);

  public void computeSourcePosition(XNavigatable navigatable) {
    navigatable.setSourcePosition(null);
  }

  public void computeTypeSourcePosition(XNavigatable navigatable) {
    navigatable.setSourcePosition(null);
  }

  // Whether the inline positions are computed (they arrive through the callback).
  public boolean computeInlineDebuggerData(XInlineDebuggerDataCallback callback) {
    return false;
  }
}
