/*
 * Each compute override starts the matching call of the backend's value model and advises its
 * result, both under this value's lifetime, so a reply that comes after that lifetime has ended is
 * dropped. Presentation, source position and type source position replies go to their closures
 * whenever they are non-null. Inline debugger data goes on only when the call succeeds.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.intellij.xdebugger.frame.XNamedValue
import com.intellij.xdebugger.frame.XNavigatable
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.XValuePlace
import com.jetbrains.codeWithMe.model.CodeWithMeValueModel
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * A debugger value of the backend: its presentation, full value and source positions are asked of the backend's value model
 */
class ThinClientNamedValue(val model: CodeWithMeValueModel, val lifetime: Lifetime) : XNamedValue(model.name) {
  // The backend's markup of the value, and whether it can be marked
  var marker: String? = null
  var canMark: Boolean = false

  override fun computePresentation(node: XValueNode, place: XValuePlace) {
    // The result property holds null until the call settles, so that value is skipped and the node
    // is filled only from a settled result.
    model.computeProperties.start(lifetime, Unit).result.advise(lifetime) { result ->
      if (result != null) ThinClientNamedValueComputePresentationClosure1x1(this, node).invoke(result)
    }
  }

  override fun computeSourcePosition(navigatable: XNavigatable) {
    model.computeSourcePosition.start(lifetime, Unit).result.advise(lifetime) { result ->
      if (result != null) ThinClientNamedValueComputeSourcePositionClosure1x1(navigatable).invoke(result)
    }
  }

  override fun computeTypeSourcePosition(navigatable: XNavigatable) {
    model.computeTypeSourcePosition.start(lifetime, Unit).result.advise(lifetime) { result ->
      if (result != null) ThinClientNamedValueComputeTypeSourcePositionClosure1x1(navigatable).invoke(result)
    }
  }

  override fun computeInlineDebuggerData(callback: XInlineDebuggerDataCallback): Boolean {
    // Only a successful reply reaches the callback; after a fault or cancellation the callback is
    // never called.
    model.computeInlineDebuggerData.start(lifetime, Unit).result.advise(lifetime) { result ->
      if (result is RdTaskResult.Success) InlineDebuggerDataHandler(callback).invoke(result.value)
    }
    // The answer is given before the backend replies, because the data comes later through the
    // callback.
    return true
  }
}
