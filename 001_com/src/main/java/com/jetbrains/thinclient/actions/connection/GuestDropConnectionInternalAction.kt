/*
 * Closes the transport of the current connection when the action is run from a non-default
 * project. The close step sits in a companion function, which the delayed drop action also calls.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.diagnostic.Logger
import org.jetbrains.annotations.ApiStatus

private val logger = Logger.getInstance(GuestDropConnectionInternalAction::class.java)

/**
 * Completely drop connection to the host.
 */
@ApiStatus.Internal
class GuestDropConnectionInternalAction : AnAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    // A null project gives null, which is not equal to false, so the action is hidden when there
    // is no project as well as for the default project.
    val isAvailable = e.project?.isDefault == false
    e.presentation.isVisible = isAvailable
  }

  override fun actionPerformed(e: AnActionEvent) {
    terminateWireTransport()
  }

  companion object {
    fun terminateWireTransport() {
      // If connectionOrNull is null, error throws IllegalStateException, and no close is
      // attempted.
      val connection = connectionOrNull ?: error("Action update() must prevent this situation")
      connection.transport.close()
    }
  }
}
