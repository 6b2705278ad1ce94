/*
 * Termination action that takes its message from the termination model and, once termination is
 * done, queues the reason-specific dialog to run later.
 */
package com.jetbrains.thinclient.termination

import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.session.GuestTerminationModel
import com.jetbrains.thinclient.CodeWithMeGuestBundle

@Suppress("UnstableApiUsage")
class TerminationAction(private val model: GuestTerminationModel) : GuestTerminationAction {
  /**
   * Uses the bundled session-terminated text when the model gives no message.
   */
  override val message: String get() = model.terminationMessage() ?: CodeWithMeGuestBundle.message("thin.client.session.terminated")

  override fun runAfterTermination() {
    application.invokeLater(TerminationDialogRunnable(model))
  }
}
