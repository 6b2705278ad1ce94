/*
 * On a successful live-properties result, subscribes to its properties value for the owner's
 * lifetime, so each update re-renders the node.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.LiveProperties
import com.jetbrains.rd.framework.RdTaskResult

internal class ThinClientNamedValueComputePresentationClosure1x1(
  private val owner: ThinClientNamedValue,
  private val node: XValueNode,
) : (RdTaskResult<LiveProperties>) -> Unit {
  override fun invoke(propertiesResult: RdTaskResult<LiveProperties>) {
    // Failed or cancelled results are dropped, leaving the node untouched.
    if (propertiesResult is RdTaskResult.Success) {
      (propertiesResult).value.value.advise(owner.lifetime, ComputePresentationValuePropertiesCallback(owner, node))
    }
  }
}
