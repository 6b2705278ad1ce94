/*
 * Callback that applies a pause-support flag to the debug session, then rebuilds its views to
 * reflect it.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.impl.XDebugSessionImpl

internal class ThinClientDebugProcessSyncActionsClosure(
  private val session: XDebugSessionImpl,
) : (Boolean) -> Unit {
  override fun invoke(supported: Boolean) {
    session.setPauseActionSupported(supported)
    session.rebuildViews()
  }
}
