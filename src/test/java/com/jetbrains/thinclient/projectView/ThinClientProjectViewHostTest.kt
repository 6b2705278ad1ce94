package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewBeControlPane
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientProjectViewHostTest {
  private val project = object : Project {
    override fun getName() = "panes-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the Project tool window has a pane for each pane of the backend's project view, while the backend has it`() {
    FrontendTestSession().use { session ->
      project.service<ClientSessionsManager>().registerSession(session.lifetime.createNestedDisposable(),
                                                               ClientProjectSessionImpl(session.appSession.clientId, project, session.appSession))
      val panes = session.protocol.projectViewModel.panes
      panes["ProjectPane"] = RdProjectViewAsyncPane("ProjectPane")
      ThinClientProjectViewHost.getInstance(project)
      val projectView = ProjectView.getInstance(project)
      assertEquals(listOf("ProjectPane"), projectView.panes.map { it.id })
      assertEquals(ThinClientProjectViewPane::class.java, projectView.panes.single().javaClass)

      val scratches = RdProjectViewBeControlPane("Scratches")
      panes["Scratches"] = scratches
      assertEquals(listOf("ProjectPane"), projectView.panes.map { it.id }) // its control has not come yet
      scratches.root.value = BeControl("scratches-tree")
      assertEquals(listOf("ProjectPane", "Scratches"), projectView.panes.map { it.id })
      assertEquals("scratches-tree", (projectView.panes[1] as ThinClientProjectViewPaneOnBeControl).root.id)

      panes.remove("ProjectPane")
      panes.remove("Scratches")
      assertEquals(emptyList<String>(), projectView.panes.map { it.id })
    }
  }
}
