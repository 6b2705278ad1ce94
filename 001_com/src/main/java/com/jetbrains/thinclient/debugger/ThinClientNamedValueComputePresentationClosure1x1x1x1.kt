/*
 * Gives the node no evaluator when the model is null. Otherwise the node gets an evaluator
 * labelled with the model's link text. Each startEvaluation starts the backend's startEval task
 * under the owner value's lifetime.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.CodeWithMeFullValueEvaluatorModel
import com.jetbrains.rd.framework.RdTaskResult

// Gives the node the backend's full value evaluator: its result (or error) goes to the evaluation callback
internal class ThinClientNamedValueComputePresentationClosure1x1x1x1(
  private val node: XValueNode,
  private val owner: ThinClientNamedValue,
) : (CodeWithMeFullValueEvaluatorModel?) -> Unit {
  override fun invoke(evaluator: CodeWithMeFullValueEvaluatorModel?) {
    if (evaluator == null) return
    node.setFullValueEvaluator(object : XFullValueEvaluator(evaluator.linkText) {
      override fun startEvaluation(callback: XFullValueEvaluationCallback) {
        // A cancelled or still unsettled result leaves the callback untouched, so nothing is
        // reported for that evaluation.
        evaluator.startEval.start(owner.lifetime, Unit).result.advise(owner.lifetime) { result ->
          when (result) {
            is RdTaskResult.Success -> EvalResultHandler(callback).invoke(result.value)
            is RdTaskResult.Fault -> EvalErrorHandler(callback).invoke(result.error)
            is RdTaskResult.Cancelled, null -> {}
          }
        }
      }
    })
  }
}
