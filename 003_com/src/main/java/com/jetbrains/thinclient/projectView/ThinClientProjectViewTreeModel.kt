package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel
import javax.swing.tree.TreePath

/**
 * The tree of the backend's project view pane: one node per item, under the node of its parent item
 */
internal class ThinClientProjectViewTreeModel(private val model: RdProjectViewAsyncPane) : DefaultTreeModel(DefaultMutableTreeNode()) {
  /**
   * Takes the items of the paths again from the backend's model: their presentation, and with [structure] their children
   */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val node = path.lastPathComponent as? DefaultMutableTreeNode ?: continue
      val current = node.userObject as? ThinClientProjectViewNode
      if (current != null) {
        val item = model.items[current.item.id] ?: continue
        node.userObject = ThinClientProjectViewNode(model, item)
      }
      if (structure) {
        node.removeAllChildren()
        addChildren(node, current?.item?.id)
        nodeStructureChanged(node)
      }
      else {
        nodeChanged(node)
      }
    }
  }

  private fun addChildren(node: DefaultMutableTreeNode, parentId: Int?) {
    for (item in model.items.toMap().values.filter { it.parentId == parentId }.sortedBy { it.id }) {
      val child = DefaultMutableTreeNode(ThinClientProjectViewNode(model, item))
      node.add(child)
      addChildren(child, item.id)
    }
  }
}
