/*
 * Offers an internal-only action, shown while the current client session is connected, that runs a
 * coroutine launched through S.f().f(): it calls U.t(true) and U.o(Duration.ZERO), then
 * GuestDropConnectionInternalAction.terminateWireTransport, waits the given duration and finally
 * calls U.t(false).
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.codeWithMe.U.S
import com.jetbrains.rd.platform.codeWithMe.U.f.U
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuestDropConnectionForShortTimeInternalAction : AnAction() {
  companion object {
    private const val DELAY_SECONDS = 15

    fun disableConnectionForSpecifiedDuration(duration: Duration) {
      S.f().f().launch {
        try {
          U.t(true)
          U.o(Duration.ZERO)

          GuestDropConnectionInternalAction.terminateWireTransport()

          delay(duration)
        }
        finally {
          U.t(false)
        }
      }
    }
  }

  override fun getActionUpdateThread() = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    e.presentation.isVisible = getApplication().run {
      isInternal && ClientSessionsUtil.getCurrentSession(this).isConnected.value
    }
  }

  override fun actionPerformed(e: AnActionEvent) {
    // Fifteen seconds when triggered from the menu.
    disableConnectionForSpecifiedDuration(DELAY_SECONDS.seconds)
  }
}
