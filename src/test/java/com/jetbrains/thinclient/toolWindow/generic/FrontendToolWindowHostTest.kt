package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.waitFor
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
  fun `tool window states reach the backend`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      project.service<ClientSessionsManager>().registerSession({}, ClientProjectSessionImpl(session.appSession.clientId, project, session.appSession))
      val model = session.protocol.toolWindowModel
      val toolWindow = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Terminal"))
      val beToolWindow = BeToolWindow("Terminal")
      model.toolWindows["Terminal"] = beToolWindow
      runBlocking { ProjectManagerEx.getInstanceEx().openProject(project).join() }
      try {
        // without project sharing in the lobby, the Code With Me tool window is registered hidden
        waitFor(3_000) { ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe") != null }
        assertFalse(ToolWindowManager.getInstance(project).getToolWindow("CodeWithMe")!!.isVisible)

        toolWindow.activate()
        assertEquals(BeToolWindowState.ActiveAndFocused, beToolWindow.state.valueOrNull)
        toolWindow.hide()
        assertEquals(BeToolWindowState.Hidden, beToolWindow.state.valueOrNull)
      }
      finally {
        ProjectManagerEx.getInstanceEx().closeProject(project)
      }
    }
  }
}
