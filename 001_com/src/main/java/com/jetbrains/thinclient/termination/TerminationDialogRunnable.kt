/*
 * Shows the notification dialog that matches the model's termination reason; TerminationAction
 * schedules it through invokeLater.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.session.GuestTerminationModel
import com.jetbrains.thinclient.ui.GuestNotifications

@Suppress("UnstableApiUsage")
internal class TerminationDialogRunnable(private val model: GuestTerminationModel) : Runnable {
  override fun run() {
    when (model.terminationReason()) {
      GuestTerminationReason.FREE_SESSION_ENDED -> GuestNotifications.showTimeIsUpDialog()
      GuestTerminationReason.KICKED_BY_HOST -> GuestNotifications.showKickedByHostDialog()
      // Only the shutdown and exit dialogs get the model's termination message, which can be null.
      GuestTerminationReason.SHUTDOWN -> GuestNotifications.showShuttingDownDialog(model.terminationMessage())
      GuestTerminationReason.EXIT -> GuestNotifications.showExitingDialog(model.terminationMessage())
      // Error and unknown reasons share the generic error dialog; any other reason reaches the
      // else branch and shows nothing.
      GuestTerminationReason.ERROR, GuestTerminationReason.UNKNOWN -> GuestNotifications.showErrorDialog()
      else -> Unit
    }
  }
}
