/*
 * Holds two checks of the client project view. The first presses Enter in the pane's tree and
 * expects a navigate request only when the selected item can navigate to source. The second
 * expects the New action group to be enabled only while the session grants write access. That
 * check uses a stub project and a hand-built data context instead of a connected client.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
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
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.event.ActionEvent
import java.awt.event.KeyEvent
import javax.swing.KeyStroke
import javax.swing.SwingUtilities
import javax.swing.tree.DefaultMutableTreeNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientProjectViewTest {
  /**
   * A stub project used only as the data context's project; it is never disposed.
   */
  private val project = object : Project {
    override fun getName() = "project-view-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  /**
   * Builds an action event whose data context answers only the project and the selected items;
   * every other key yields null.
   */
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
  fun `Enter in the pane's tree asks the backend to open the source of the selected node, only where the node can navigate`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the pane's tree takes drags, which needs a display (run under Xvfb, as .ci/run does)")
    ConnectedClient().use { client ->
      val model = RdProjectViewAsyncPane()
      model.items[1] = RdProjectViewItem(1, null, "src", canNavigateToSource = false)
      model.items[2] = RdProjectViewItem(2, 1, "Main.kt", canNavigateToSource = true)
      val sent = ArrayList<RdProjectViewNavigateRequest>()
      // Collects the navigate requests the client sends for this pane.
      model.navigate.advise(client.protocol.lifetime) { sent.add(it) }
      client.protocol.projectViewModel.panes["ProjectPane"] = model
      val pane = ProjectView.getInstance(client.project).panes.single() as ThinClientProjectViewPane
      // Waits until the tree holds its root plus the two items, three nodes in all.
      waitFor(pumpEdt = true) { (pane.tree.model.root as DefaultMutableTreeNode).depthFirstEnumeration().toList().size == 3 }

      SwingUtilities.invokeAndWait {
        // Takes the tree's own Enter binding and invokes it directly, once for each selected item,
        // all on the EDT.
        val enter = pane.tree.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0))
        for (id in listOf(1, 2)) {
          pane.select(id, false)
          enter.actionPerformed(ActionEvent(pane.tree, ActionEvent.ACTION_PERFORMED, null))
        }
      }
      // Item 1 cannot navigate, so only item 2 yields a request, with its boolean set to true.
      assertEquals(listOf(RdProjectViewNavigateRequest(2, true)), sent)
    }
  }

  @Test
  fun `the New group is enabled only while the backend grants write access`() {
    loadDescriptors()
    // The group is looked up before the session opens and is reused in every step.
    val group = ActionManager.getInstance().getAction("ThinClient.WeighingNewGroup")
    FrontendTestSession().use { session ->
      val readOnly = event()
      // Write access has not been granted yet, so the group is disabled.
      group.update(readOnly)
      assertFalse(readOnly.presentation.isEnabled)

      session.protocol.clientPermissionsModel.writeAccess.value = true
      val writable = event()
      group.update(writable)
      assertTrue(writable.presentation.isEnabled)
    }
    // After the session closes, the group is disabled again even though write access had been
    // granted.
    val disconnected = event()
    group.update(disconnected)
    assertFalse(disconnected.presentation.isEnabled)
  }
}
