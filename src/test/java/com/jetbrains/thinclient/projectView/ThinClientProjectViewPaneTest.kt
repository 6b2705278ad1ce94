package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import javax.swing.SwingUtilities
import javax.swing.tree.DefaultMutableTreeNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientProjectViewPaneTest {
  private val project = object : Project {
    override fun getName() = "tree-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the tree nodes are the backend pane items, built, refreshed and selected by item id`() {
    val model = RdProjectViewAsyncPane()
    model.items[1] = RdProjectViewItem(1, null, "demo", false)
    model.items[2] = RdProjectViewItem(2, 1, "src", false)
    model.items[3] = RdProjectViewItem(3, 2, "Main.kt", true)
    model.items[4] = RdProjectViewItem(4, 1, "README.md", true)
    val pane = ThinClientProjectViewPane(project, model)

    SwingUtilities.invokeAndWait {
      pane.refresh(null, true)
      pane.select(3, false)
      assertEquals(listOf("demo", "src", "Main.kt"), pane.tree.selectionPath!!.path.drop(1).map { text(it) })

      model.items[3] = RdProjectViewItem(3, 2, "App.kt", true)
      pane.updatePresentationsFromRoot()
      assertEquals("App.kt", text(pane.tree.selectionPath!!.lastPathComponent))

      model.items[5] = RdProjectViewItem(5, 2, "Util.kt", true)
      pane.refresh(2, true)
      pane.select(5, false)
      assertEquals(listOf("demo", "src", "Util.kt"), pane.tree.selectionPath!!.path.drop(1).map { text(it) })
    }
  }

  private fun text(node: Any) = (node as DefaultMutableTreeNode).userObject.toString()
}
