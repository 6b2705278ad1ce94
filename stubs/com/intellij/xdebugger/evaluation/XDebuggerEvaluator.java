// Stand-in for the IDE platform's XDebuggerEvaluator: evaluates an expression in a debug session; the value (or the error) goes to the callback.
package com.intellij.xdebugger.evaluation;

import com.intellij.xdebugger.XExpression;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.frame.XValue;

public abstract class XDebuggerEvaluator {
  public abstract void evaluate(XExpression expression, XEvaluationCallback callback, XSourcePosition expressionPosition);

  public interface XEvaluationCallback {
    void evaluated(XValue result);

    void errorOccurred(String errorMessage);
  }
}
