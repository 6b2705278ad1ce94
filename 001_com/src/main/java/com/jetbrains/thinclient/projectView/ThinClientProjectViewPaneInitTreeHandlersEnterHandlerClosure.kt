/*
 * Handles the Enter key in the thin-client project tree, acting only when the event's data context
 * holds exactly one thin-client node. Both update and actionPerformed go through handleEnter, so
 * the action is enabled when it returns a node, and actionPerformed navigates to that node with
 * focus requested.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

internal class ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure : DumbAwareAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  override fun actionPerformed(e: AnActionEvent) {
    // A non-null guard stops the action here, although handleEnter still returns a node, and so
    // enables the action, in that case.
    if (ThinClientProjectViewPaneBinding.guard() != null) return

    val nodeToClick = handleEnter(e)
    if (nodeToClick == null) return

    nodeToClick.navigate(true)
  }

  override fun update(e: AnActionEvent) {
    e.presentation.isEnabled = handleEnter(e) != null
  }

  private fun handleEnter(e: AnActionEvent): ThinClientProjectViewNode? {
    // With a non-null guard the single node is returned without the double-click check;
    // singleOrNull gives null for zero or several nodes, and the cast throws for another node
    // type.
    if (ThinClientProjectViewPaneBinding.guard() != null) return getThinClientNodes(e.dataContext).singleOrNull() as ThinClientProjectViewNode?

    val nodeToClick = getThinClientNodes(e.dataContext).singleOrNull() as ThinClientProjectViewNode?
    if (nodeToClick == null) return null

    // Nodes that expand on double click are left to the tree, so Enter neither enables nor
    // navigates for them.
    if (nodeToClick.expandOnDoubleClick()) return null

    return nodeToClick
  }
}
