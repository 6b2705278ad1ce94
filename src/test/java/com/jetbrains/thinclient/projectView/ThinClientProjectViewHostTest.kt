/*
 * Checks that the Project tool window mirrors the backend's panes map. An async pane becomes a
 * client project view pane at once, while a pane backed by a control is added only when its root
 * control arrives. Removing the entries removes the panes.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewBeControlPane
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.thinclient.ConnectedClient
import java.awt.GraphicsEnvironment
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientProjectViewHostTest {
  @Test
  fun `the Project tool window has a pane for each pane of the backend's project view, while the backend has it`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the pane's tree takes drags, which needs a display (run under Xvfb, as .ci/run does)")
    ConnectedClient().use { client ->
      val panes = client.protocol.projectViewModel.panes
      panes["ProjectPane"] = RdProjectViewAsyncPane("ProjectPane")
      val projectView = ProjectView.getInstance(client.project)
      assertEquals(listOf("ProjectPane"), projectView.panes.map { it.id })
      assertEquals(ThinClientProjectViewPane::class.java, projectView.panes.single().javaClass)

      val scratches = RdProjectViewBeControlPane("Scratches")
      panes["Scratches"] = scratches
      assertEquals(listOf("ProjectPane"), projectView.panes.map { it.id }) // its control has not come yet
      // Setting the root control adds the Scratches pane after ProjectPane, holding that control.
      scratches.root.value = BeControl("scratches-tree")
      assertEquals(listOf("ProjectPane", "Scratches"), projectView.panes.map { it.id })
      assertEquals("scratches-tree", (projectView.panes[1] as ThinClientProjectViewPaneOnBeControl).root.id)

      // The two removals together leave no panes at all.
      panes.remove("ProjectPane")
      panes.remove("Scratches")
      assertEquals(emptyList<String>(), projectView.panes.map { it.id })
    }
  }
}
