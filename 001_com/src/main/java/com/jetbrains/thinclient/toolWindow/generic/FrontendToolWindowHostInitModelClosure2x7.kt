/*
 * Copies the platform tool window's focus and visibility into the BeToolWindow model state each
 * time the tool window manager reports a state change. A flag on the host, read and written
 * through a property reference, keeps a sync from starting while another one is running.
 */
package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import kotlin.reflect.KMutableProperty0

class FrontendToolWindowHostInitModelClosure2x7 internal constructor(private val host: FrontendToolWindowHost,
                                                                    private val toolWindow: ToolWindow,
                                                                    private val beToolWindow: BeToolWindow) : ToolWindowManagerListener {
  override fun stateChanged(toolWindowManager: ToolWindowManager) {
    // Guard flag on the host that prevents re-entrant state updates
    val stateChangedProperty: KMutableProperty0<Boolean> = FrontendToolWindowHostInitModelStateChangedClosure2x7x1(host)
    // A nested call that arrives during a sync is dropped, not queued.
    if (!stateChangedProperty.get()) {
      stateChangedProperty.set(true)
      try {
        // Order matters: a window that is both active and visible maps to ActiveAndFocused.
        val state = when {
          toolWindow.isActive -> BeToolWindowState.ActiveAndFocused
          toolWindow.isVisible -> BeToolWindowState.Active
          else -> BeToolWindowState.Hidden
        }

        // Writes only on a real change, so model subscribers see no redundant sets.
        if (beToolWindow.state.valueOrNull != state) {
          beToolWindow.state.set(state)
        }
      }
      finally {
        // Resetting in finally keeps a thrown set from blocking all later syncs.
        stateChangedProperty.set(false)
      }
    }
  }
}
