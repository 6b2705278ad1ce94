/*
 * Enter-key action for the thin-client project tree: when no pane binding instance is present and
 * exactly one node is selected that can navigate to source, it opens that node's source with
 * focus; otherwise the action is disabled and does nothing.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

@Suppress("ComponentNotRegistered")
internal class ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure : DumbAwareAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  override fun actionPerformed(e: AnActionEvent) {
    // The action stays inert while the binding returns a value
    if (ThinClientProjectViewPaneBinding.obtainInstanceOrNull() != null) return
    (handleEnter(e) ?: return).navigate(true)
  }

  override fun update(e: AnActionEvent) {
    // Uses the same lookup as actionPerformed, so the action is enabled only in the cases where
    // Enter would navigate.
    e.presentation.isEnabled = handleEnter(e) != null
  }

  /**
   * Past the early return, instance is null, so the takeUnless keeps the single node only if it
   * can navigate to source; zero or several selected nodes yield null.
   */
  private fun handleEnter(e: AnActionEvent): ThinClientProjectViewNode? {
    val instance = ThinClientProjectViewPaneBinding.obtainInstanceOrNull()
    if (instance != null) return null
    return e.dataContext.getThinClientNodes().singleOrNull()?.takeUnless { instance == null && !it.canNavigateToSource() }
  }
}
