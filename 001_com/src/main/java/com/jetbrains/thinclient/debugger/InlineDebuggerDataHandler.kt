/*
 * Passes a source position model through fromModel and hands the converted position to the inline
 * debugger data callback's computed method.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel

internal class InlineDebuggerDataHandler(private val callback: XInlineDebuggerDataCallback) : (CodeWithMeSourcePositionModel) -> Unit {
  override fun invoke(proxyPosition: CodeWithMeSourcePositionModel) {
    val xPosition = fromModel(proxyPosition)
    callback.computed(xPosition)
  }
}
