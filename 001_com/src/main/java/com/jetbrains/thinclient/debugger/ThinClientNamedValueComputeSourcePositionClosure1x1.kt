/*
 * Passes the result of a value's source-position request to the navigatable, converting the model
 * to a position on success.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XNavigatable
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel
import com.jetbrains.rd.framework.RdTaskResult

internal class ThinClientNamedValueComputeSourcePositionClosure1x1(private val navigatable: XNavigatable) :
  (RdTaskResult<CodeWithMeSourcePositionModel?>) -> Unit {
  override fun invoke(result: RdTaskResult<CodeWithMeSourcePositionModel?>) {
    if (result is RdTaskResult.Success) {
      navigatable.setSourcePosition(result.value?.fromModel())
    }
    else {
      // Any non-success result still reports null, so the navigatable gets an answer either way.
      navigatable.setSourcePosition(null)
    }
  }
}
