// Stand-in for the IDE platform's XExpression: an expression to evaluate, with its mode.
package com.intellij.xdebugger;

import com.intellij.xdebugger.evaluation.EvaluationMode;

public interface XExpression {
  String getExpression();

  EvaluationMode getMode();
}
