package com.jetbrains.thinclient.projectView.nodes

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.codeWithMe.model.RdProjectViewNavigateRequest
import com.jetbrains.thinclient.toolWindow.GenericTreeVisitor

/**
 * A node of the project view tree: an item of the backend's project view pane. Navigating asks the backend to open
 * the item's source
 */
class ThinClientProjectViewNode(private val pane: RdProjectViewAsyncPane, val item: RdProjectViewItem) : GenericTreeVisitor.Node {
  override val nodeId: Int
    get() = item.id

  fun canNavigateToSource(): Boolean = item.canNavigateToSource

  fun navigate(requestFocus: Boolean) {
    pane.navigate.fire(RdProjectViewNavigateRequest(item.id, requestFocus))
  }

  override fun toString(): String = item.text
}
