package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.thinclient.ConnectedClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class FrontendToolWindowHostTest {
  @Test
  fun `tool window states reach the backend and the followed lead's tab is selected`() {
    ConnectedClient().use { client ->
      val project = client.project
      val model = client.protocol.toolWindowModel
      // without project sharing in the lobby, the Code With Me tool window is registered hidden
      val deadline = System.currentTimeMillis() + 3_000
      while (ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe") == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
      assertFalse(ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe")!!.isVisible)

      val toolWindow = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Terminal"))
      toolWindow.contentManager.addContent(Content("Local"))
      toolWindow.contentManager.addContent(Content("Remote"))
      val beToolWindow = BeToolWindow("Terminal")
      model.toolWindows["Terminal"] = beToolWindow

      toolWindow.activate()
      assertEquals(BeToolWindowState.ActiveAndFocused, beToolWindow.state.valueOrNull)
      toolWindow.hide()
      assertEquals(BeToolWindowState.Hidden, beToolWindow.state.valueOrNull)

      val lead = RdUserModel("lead-client", "Lead")
      val missing = ArrayList<RdUserModel>()
      FrontendToolWindowHost.getInstance(project).followContentsWhenFollowing(client.protocol.lifetime, lead, "Terminal") { missing += it }
      model.activeClients["other-client"] = RdActiveToolWindow("Terminal", "Local")
      model.activeClients["lead-client"] = RdActiveToolWindow("Terminal", "Remote")
      assertEquals("Remote", toolWindow.contentManager.selectedContent?.displayName)
      model.activeClients["lead-client"] = RdActiveToolWindow("Terminal", "Closed tab")
      assertEquals(listOf(lead), missing)
    }
  }
}
