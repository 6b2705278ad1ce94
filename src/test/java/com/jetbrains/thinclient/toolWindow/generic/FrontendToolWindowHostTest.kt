package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class FrontendToolWindowHostTest {
  private val project = object : Project {
    override fun getName() = "tool-window-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `tool window states reach the backend and the followed lead's tab is selected`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      project.service<ClientSessionsManager>().registerSession({}, ClientProjectSessionImpl(session.appSession.clientId, project, session.appSession))
      val model = session.protocol.toolWindowModel
      val toolWindow = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Terminal"))
      toolWindow.contentManager.addContent(Content("Local"))
      toolWindow.contentManager.addContent(Content("Remote"))
      val beToolWindow = BeToolWindow("Terminal")
      model.toolWindows["Terminal"] = beToolWindow
      runBlocking { ProjectManagerEx.getInstanceEx().openProject(project).join() }
      try {
        // without project sharing in the lobby, the Code With Me tool window is registered hidden
        val deadline = System.currentTimeMillis() + 3_000
        while (ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe") == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe")!!.isVisible)

        toolWindow.activate()
        assertEquals(BeToolWindowState.ActiveAndFocused, beToolWindow.state.valueOrNull)
        toolWindow.hide()
        assertEquals(BeToolWindowState.Hidden, beToolWindow.state.valueOrNull)

        val lead = RdUserModel("lead-client", "Lead")
        val missing = ArrayList<RdUserModel>()
        FrontendToolWindowHost.getInstance(project).followContentsWhenFollowing(session.lifetime, lead, "Terminal") { missing += it }
        model.activeClients["other-client"] = RdActiveToolWindow("Terminal", "Local")
        model.activeClients["lead-client"] = RdActiveToolWindow("Terminal", "Remote")
        assertEquals("Remote", toolWindow.contentManager.selectedContent?.displayName)
        model.activeClients["lead-client"] = RdActiveToolWindow("Terminal", "Closed tab")
        assertEquals(listOf(lead), missing)
      }
      finally {
        ProjectManagerEx.getInstanceEx().closeProject(project)
      }
    }
  }
}
