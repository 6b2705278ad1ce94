package com.jetbrains.thinclient.projectView

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.codeWithMe.model.RdProjectViewNavigateRequest
import com.jetbrains.codeWithMe.model.clientPermissionsModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientProjectViewTest {
  private val project = object : Project {
    override fun getName() = "project-view-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  private fun event(vararg selected: Any): AnActionEvent {
    val context = DataContext {
      when (it) {
        CommonDataKeys.PROJECT.name -> project
        PlatformCoreDataKeys.SELECTED_ITEMS.name -> arrayOf(*selected)
        else -> null
      }
    }
    return AnActionEvent(context, com.intellij.openapi.actionSystem.Presentation(), "ProjectViewPopup")
  }

  @Test
  fun `Enter on a node asks the backend to open its source, only where the node can navigate`() {
    val pane = RdProjectViewAsyncPane()
    val file = RdProjectViewItem(2, 1, "Main.kt", canNavigateToSource = true)
    val folder = RdProjectViewItem(1, null, "src", canNavigateToSource = false)
    val sent = ArrayList<RdProjectViewNavigateRequest>()
    FrontendTestSession().use { session ->
      pane.navigate.advise(session.lifetime) { sent.add(it) }
      val enter = ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure()

      val onFolder = event(ThinClientProjectViewNode(pane, folder))
      enter.update(onFolder)
      assertFalse(onFolder.presentation.isEnabled)
      enter.actionPerformed(onFolder)

      val onFile = event(ThinClientProjectViewNode(pane, file))
      enter.update(onFile)
      assertTrue(onFile.presentation.isEnabled)
      enter.actionPerformed(onFile)
    }
    assertEquals(listOf(RdProjectViewNavigateRequest(2, true)), sent)
  }

  @Test
  fun `the New group is enabled only while the backend grants write access`() {
    loadDescriptors()
    val group = ActionManager.getInstance().getAction("ThinClient.WeighingNewGroup")
    FrontendTestSession().use { session ->
      val readOnly = event()
      group.update(readOnly)
      assertFalse(readOnly.presentation.isEnabled)

      session.protocol.clientPermissionsModel.writeAccess.value = true
      val writable = event()
      group.update(writable)
      assertTrue(writable.presentation.isEnabled)
    }
    val disconnected = event()
    group.update(disconnected)
    assertFalse(disconnected.presentation.isEnabled)
  }
}
