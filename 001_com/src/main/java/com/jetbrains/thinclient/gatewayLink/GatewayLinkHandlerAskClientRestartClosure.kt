/*
 * Runs as a suspending closure that ignores its scope: it drops all modal state, then schedules a
 * forced exit with restart on the UI thread.
 */
package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.application.impl.LaterInvocator
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

internal class GatewayLinkHandlerAskClientRestartClosure: suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Leaving modals first keeps the queued exit from waiting behind an open dialog.
    LaterInvocator.forceLeaveAllModals()

    application.invokeLater {
      // force exit without confirmation, then restart
      application.exit(true, true, true)
    }
  }
}
