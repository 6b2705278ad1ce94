/*
 * Internal action that schedules termination of the guest wire transport on the EDT, optionally
 * after a delay. It can also advance the shared flow state by one. The flow state is read twice.
 * The first read, before launch, supplies the value that is incremented and stored. The second
 * read, inside the coroutine, decides whether to wait before terminating.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.ide.F.v
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.F.s
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

class GuestDropConnectionWithDelayInternalAction : AnAction() {
  companion object {
    private const val DELAY_SECONDS = 5

    @ApiStatus.Internal
    fun dropConnectionWithDelay(delay: Duration) {
      // Captured before launch, so the stored value is built from this read and not from any later
      // one.
      val i = GuestDropConnectionInternalAction.flowState()
      // ModalityState.any() lets the coroutine run on the EDT even while a modal dialog is open.
      s.V.F().F().launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        // with a cleared flow state the transport is terminated right away
        if (GuestDropConnectionInternalAction.flowState() != 0) delay(delay)
        GuestDropConnectionInternalAction.terminateWireTransport()
      }
      // Increments only when v.m() returns 0; for example, an earlier read of 2 stores 3.
      if (v.m() == 0) GuestDropConnectionInternalAction.setFlowState(i + 1)
    }
  }

  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    val i = GuestDropConnectionInternalAction.flowState()
    // Unlike the short-time action, which tests flowMode() != 0, this shows the action when
    // flowState() is 0 or the session is connected.
    e.presentation.isVisible = application.isInternal && (i == 0 || ClientSessionsUtil.getCurrentSession(application).isConnected().value)
  }

  override fun actionPerformed(e: AnActionEvent) {
    dropConnectionWithDelay(DELAY_SECONDS.seconds)
  }
}
