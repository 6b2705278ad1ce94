/*
 * Checks that the client reports tool-window state changes to the backend through toolWindowModel.
 * A window registered locally and a BeToolWindow entry added under the same id, Terminal, are
 * linked. The entry's state is then written when the window is activated or hidden, and no longer
 * once the entry has been removed from the model.
 */
package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class FrontendToolWindowHostTest {
  @Test
  fun `tool window states reach the backend`() {
    ConnectedClient().use { client ->
      val project = client.project
      val model = client.protocol.toolWindowModel
      // without project sharing in the lobby, the Code With Me tool window is registered hidden
      waitFor(3_000) { ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe") != null }
      // The window exists but has not been made visible.
      assertFalse(ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe")!!.isVisible)

      val toolWindow = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Terminal"))
      val beToolWindow = BeToolWindow("Terminal")
      model.toolWindows["Terminal"] = beToolWindow

      toolWindow.activate()
      // Read right after activate with no wait, so the state is expected to be written
      // synchronously.
      assertEquals(BeToolWindowState.ActiveAndFocused, beToolWindow.state.valueOrNull)
      toolWindow.hide()
      assertEquals(BeToolWindowState.Hidden, beToolWindow.state.valueOrNull)
      // once the backend has removed it, its states are no longer sent
      model.toolWindows.remove("Terminal")
      toolWindow.activate()
      // Still Hidden after a fresh activate, which shows that the removed entry got no further
      // updates.
      assertEquals(BeToolWindowState.Hidden, beToolWindow.state.valueOrNull)
    }
  }
}
