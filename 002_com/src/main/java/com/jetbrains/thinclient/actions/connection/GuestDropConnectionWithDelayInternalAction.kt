/*
 * Offers an internal-only action that, after a delay, calls
 * GuestDropConnectionInternalAction.terminateWireTransport from a coroutine launched through
 * S.f().f(); actionPerformed passes five seconds to dropConnectionWithDelay, and update shows the
 * action only in internal mode while the current session is connected.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.codeWithMe.U.S
import com.jetbrains.rdclient.client.isConnected
import org.jetbrains.annotations.ApiStatus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuestDropConnectionWithDelayInternalAction : AnAction() {
  companion object {
    private const val DELAY_SECONDS = 5

    @ApiStatus.Internal
    fun dropConnectionWithDelay(delay: Duration) {
      // Runs on the EDT with ModalityState.any(), so the call proceeds even while a modal dialog
      // is open instead of waiting for it to close.
      S.f().f().launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        delay(delay)

        GuestDropConnectionInternalAction.terminateWireTransport()
      }
    }
  }

  /**
   * update only reads application and session state, so it runs on a background thread.
   */
  override fun getActionUpdateThread() = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    val app = getApplication()
    e.presentation.isVisible = app.isInternal && ClientSessionsUtil.getCurrentSession(app).isConnected.value
  }

  override fun actionPerformed(e: AnActionEvent) {
    dropConnectionWithDelay(DELAY_SECONDS.seconds)
  }
}
