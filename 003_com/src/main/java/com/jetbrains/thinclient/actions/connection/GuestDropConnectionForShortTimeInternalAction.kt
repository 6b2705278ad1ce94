/*
 * Internal action that, in a launched coroutine, terminates the guest wire transport and then
 * waits for a given duration. That window is bracketed by F.g.m(true) before it and F.g.m(false)
 * after it. The flow state read from GuestDropConnectionInternalAction gates the work: when it is
 * 0, only the false call runs. The action is visible only in internal mode, and only when
 * flowMode() is non-zero or the current session reports itself connected.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.F.m.F
import com.jetbrains.rd.platform.codeWithMe.F.s
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuestDropConnectionForShortTimeInternalAction : AnAction() {
  companion object {
    /**
     * Seconds passed by actionPerformed, so one click covers a 15-second window.
     */
    private const val DELAY_SECONDS = 15

    fun disableConnectionForSpecifiedDuration(duration: Duration) {
      s.V.F().F().launch {
        // with a cleared flow state only the reset runs
        if (GuestDropConnectionInternalAction.flowState() == 0) {
          F.g.m(false)
          return@launch
        }
        try {
          F.g.m(true)
          F.g.j(Duration.ZERO)
          GuestDropConnectionInternalAction.terminateWireTransport()
          delay(duration)
        }
        finally {
          // Runs even if termination throws or the delay is cancelled, so every true call gets a
          // matching false call.
          F.g.m(false)
        }
      }
    }
  }

  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    val i = GuestDropConnectionInternalAction.flowMode()
    e.presentation.isVisible = application.isInternal && (i != 0 || ClientSessionsUtil.getCurrentSession(application).isConnected().value)
  }

  override fun actionPerformed(e: AnActionEvent) {
    disableConnectionForSpecifiedDuration(DELAY_SECONDS.seconds)
  }
}
