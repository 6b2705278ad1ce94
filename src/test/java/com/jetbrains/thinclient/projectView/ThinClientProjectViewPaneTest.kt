/*
 * Checks that the pane's tree follows the backend pane's items map. Items link to their parent by
 * id, and additions, renames and removals all show up in the tree. The tree is polled while the
 * EDT is pumped until it matches.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.tree.DefaultMutableTreeNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientProjectViewPaneTest {
  @Test
  fun `the pane's tree holds the backend pane's items as it adds, changes and removes them, and keeps the selection`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the pane's tree takes drags, which needs a display (run under Xvfb, as .ci/run does)")
    ConnectedClient().use { client ->
      val model = RdProjectViewAsyncPane()
      // Items are added before the pane enters the panes map; a null parent marks the top item.
      model.items[1] = RdProjectViewItem(1, null, "demo", false)
      model.items[2] = RdProjectViewItem(2, 1, "src", false)
      model.items[3] = RdProjectViewItem(3, 2, "Main.kt", true)
      model.items[4] = RdProjectViewItem(4, 1, "README.md", true)
      client.protocol.projectViewModel.panes["ProjectPane"] = model
      val pane = ProjectView.getInstance(client.project).panes.single() as ThinClientProjectViewPane
      waitFor(pumpEdt = true) { texts(pane.tree) == listOf("demo", "src", "Main.kt", "README.md") }

      // Selects item 3; renaming it next must keep the selection on the same node, which then
      // shows App.kt.
      SwingUtilities.invokeAndWait { pane.select(3, false) }
      model.items[3] = RdProjectViewItem(3, 2, "App.kt", true)
      waitFor(pumpEdt = true) { text(pane.tree.selectionPath!!.lastPathComponent) == "App.kt" }

      model.items[5] = RdProjectViewItem(5, 2, "Util.kt", true)
      model.items.remove(4)
      waitFor(pumpEdt = true) { texts(pane.tree) == listOf("demo", "src", "App.kt", "Util.kt") }
    }
  }

  /**
   * Lists the node texts in pre-order, dropping the root node itself, so demo comes first.
   */
  private fun texts(tree: JTree): List<String> =
    (tree.model.root as DefaultMutableTreeNode).preorderEnumeration().toList().drop(1).map { text(it) }

  /**
   * Uses the user object's toString as the node's text.
   */
  private fun text(node: Any) = (node as DefaultMutableTreeNode).userObject.toString()
}
