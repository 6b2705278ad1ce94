/*
 * Schedules the same transport close as the immediate drop action, but five seconds after the
 * click. The wait runs in a coroutine launched through launchOnUiAnyModality on Lifetime.eternal.
 * That lifetime never terminates, so nothing outside the coroutine cancels the pending close.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.rd.util.launchOnUiAnyModality
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.delay
import org.jetbrains.annotations.ApiStatus
import kotlin.time.Duration.Companion.seconds

/**
 * Completely drop the connection to the host in a few seconds.
 */
class GuestDropConnectionWithDelayInternalAction : AnAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    val isAvailable = e.project?.isDefault == false
    e.presentation.isVisible = isAvailable
  }

  override fun actionPerformed(e: AnActionEvent) {
    // Returns at once; the close happens later. If there is no connection by then, the
    // IllegalStateException is raised inside the coroutine rather than here.
    dropConnectionWithDelay()
  }

  companion object {
    @ApiStatus.Internal
    fun dropConnectionWithDelay() {
      Lifetime.eternal.launchOnUiAnyModality {
        delay(terminationDelay)
        GuestDropConnectionInternalAction.terminateWireTransport()
      }
    }

    /**
     * Fixed wait between the click and the close; changing it changes only how long the coroutine
     * suspends before calling terminateWireTransport.
     */
    private val terminationDelay = 5.seconds
  }
}
