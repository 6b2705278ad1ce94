/*
 * Wraps a non-null expression string in a new ThinExpression in expression mode; null input yields
 * null.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XExpression
import com.intellij.xdebugger.evaluation.EvaluationMode

internal class EvaluationExpressionConverter : (String?) -> XExpression? {
  override fun invoke(exp: String?): XExpression? {
    return exp?.let {
      ThinExpression(it, null, EvaluationMode.EXPRESSION).apply {
        setNew(true)
      }
    }
  }
}
