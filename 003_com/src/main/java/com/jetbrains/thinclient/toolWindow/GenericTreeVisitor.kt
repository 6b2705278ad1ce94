package com.jetbrains.thinclient.toolWindow

import com.intellij.ui.tree.TreeVisitor
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath

/**
 * Finds the tree node of a backend item by its id: walks down the chain of the item's ancestors, as [getParent] gives them
 */
open class GenericTreeVisitor(private val id: Int, private val getParent: (Int) -> Int?) : TreeVisitor {
  /**
   * A tree node (or the user object of one) that stands for a backend item
   */
  interface Node {
    val nodeId: Int
  }

  private val idPath: List<Int> by lazy { generateSequence(id) { getParent(it) }.toList().asReversed() }

  override fun visit(path: TreePath): TreeVisitor.Action {
    val ids = path.path.mapNotNull { nodeId(it) }
    return when {
      ids == idPath -> TreeVisitor.Action.INTERRUPT
      ids.size < idPath.size && idPath.subList(0, ids.size) == ids -> TreeVisitor.Action.CONTINUE
      else -> TreeVisitor.Action.SKIP_CHILDREN
    }
  }

  private fun nodeId(component: Any?): Int? {
    val node = (component as? DefaultMutableTreeNode)?.userObject ?: component
    return (node as? Node)?.nodeId
  }
}
