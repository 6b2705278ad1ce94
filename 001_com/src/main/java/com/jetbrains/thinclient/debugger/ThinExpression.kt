package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XExpression
import com.intellij.xdebugger.evaluation.EvaluationMode

/**
 * An expression typed on the client for the backend to evaluate (the language, when known, by its id)
 */
class ThinExpression(private val expression: String, val languageId: String?, private val mode: EvaluationMode) : XExpression {
  // Whether the expression was just entered (not taken from the history)
  var isNew: Boolean = false
    private set

  fun setNew(value: Boolean) {
    isNew = value
  }

  override fun getExpression(): String = expression

  override fun getMode(): EvaluationMode = mode

  override fun toString(): String = expression
}
