package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.openapi.project.Project
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath

/**
 * A project view pane that shows the backend's pane model in a tree
 */
internal class ThinClientProjectViewPane(val project: Project, private val model: RdProjectViewAsyncPane) : AbstractProjectViewPane(project) {
  val binding = ThinClientProjectViewPaneBinding(model)

  val myTreeModel = ThinClientProjectViewTreeModel(model)

  val tree = JTree(myTreeModel).apply { isRootVisible = false }

  private fun pathOf(itemId: Int): TreePath? = TreeUtil.visitModel(myTreeModel, ThinClientTreeVisitor(model, itemId))

  private val rootPath: TreePath
    get() = TreePath(myTreeModel.root)

  /**
   * Takes the item (the whole tree without one) again from the backend's model, with [structure] its children too
   */
  fun refresh(itemId: Int?, structure: Boolean) {
    ThinClientProjectViewPaneRefreshClosure1x1(this, structure).invoke(if (itemId == null) rootPath else pathOf(itemId))
  }

  fun select(itemId: Int, requestFocus: Boolean) {
    ThinClientProjectViewPaneSelectClosure(this, requestFocus).invoke(pathOf(itemId))
  }

  /**
   * Takes the presentation of every node again from the backend's model
   */
  fun updatePresentationsFromRoot() {
    val paths = (myTreeModel.root as DefaultMutableTreeNode).depthFirstEnumeration().toList()
      .map { TreePath((it as DefaultMutableTreeNode).path) }
    ThinClientProjectViewPaneUpdatePresentationsFromRootClosure1x2(this, paths).invoke(rootPath)
  }

  override fun getId(): String = model.id
}
