/*
 * Unit callback that drops cached frames of the active execution stack, when it is a thin-client
 * stack, then rebuilds session views.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.impl.XDebugSessionImpl

internal class ThinClientDebugProcessSyncActionsClosure2(
  private val session: XDebugSessionImpl,
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    // With no suspend context or no active stack, nothing is dropped, but the views are still
    // rebuilt.
    session.suspendContext?.activeExecutionStack?.let {
      (it as? ThinClientExecutionStack)?.dropStackFrameCache()
    }
    session.rebuildViews()
  }
}
