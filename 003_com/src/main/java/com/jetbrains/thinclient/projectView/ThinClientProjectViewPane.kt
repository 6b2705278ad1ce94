package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createLifetime
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.StringSelection
import java.awt.dnd.DnDConstants
import java.awt.dnd.DragSource
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath

/**
 * A project view pane that shows the backend's pane model in a tree
 */
internal class ThinClientProjectViewPane(val project: Project, private val model: RdProjectViewAsyncPane) : AbstractProjectViewPane(project) {
  val binding = ThinClientProjectViewPaneBinding(model)

  val myTreeModel = ThinClientProjectViewTreeModel(model)

  init {
    myTree = JTree(myTreeModel).apply { isRootVisible = false }
  }

  private fun pathOf(itemId: Int): TreePath? = TreeUtil.visitModel(myTreeModel, ThinClientTreeVisitor(model, itemId))

  private val rootPath: TreePath
    get() = TreePath(myTreeModel.root)

  /**
   * The tree, filled from the backend's model and again as its items change (an added or removed item under its
   * parent, a changed one in its presentation); Enter and drags in it act on the selected nodes
   */
  override fun createComponent(): JComponent {
    model.items.advise(createLifetime()) { event ->
      invokeLater {
        when (event) {
          is IViewableMap.Event.Add -> refresh(event.newValue.parentId, true)
          is IViewableMap.Event.Update -> updatePresentationsFromRoot()
          is IViewableMap.Event.Remove -> refresh(event.oldValue.parentId, true)
        }
      }
    }
    initTreeHandlers()
    return tree
  }

  private fun initTreeHandlers() {
    ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure().registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
    val dndSource = ThinClientDnDSource(this)
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(tree, DnDConstants.ACTION_COPY_OR_MOVE) { gesture ->
      val items = dndSource.startDragging(selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>())
      gesture.startDrag(null, StringSelection(items.nodes.joinToString("\n")), dndSource)
    }
  }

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
