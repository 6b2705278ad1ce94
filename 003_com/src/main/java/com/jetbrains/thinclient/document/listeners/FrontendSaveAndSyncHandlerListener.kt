/*
 * Turns the platform's save-and-sync hooks into frontend requests: a coming refresh becomes a
 * refresh request, and a coming save becomes a settings-save request. Both hooks look up the
 * frontend app session and do nothing when there is none. Refresh submits at once, while save
 * defers the lookup and submission through invokeLater to a later event-queue turn, outside the
 * caller's stack.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
  override fun beforeRefresh() {
    val appSession = getFrontendAppSessionOrNull() ?: return
    FrontendAsyncRequestExecutor.getInstance(appSession).submitRequest(FrontendRefreshRequest())
  }

  override fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    // The task and flag are captured by the lambda, so their values at call time are the ones that
    // reach the request.
    invokeLater {
      val session = getFrontendAppSessionOrNull() ?: return@invokeLater

      beforeSave(session, task, forceExecuteImmediately)
    }
  }

  private fun beforeSave(session: ClientAppSession, task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    // forceSavingAllSettings passes through unchanged and forceExecuteImmediately becomes
    // flushSettings, so an immediate save yields flushSettings = true.
    FrontendAsyncRequestExecutor.getInstance(session).submitRequest(
      FrontendSaveSettingsRequest(
        forceSavingAllSettings = task.forceSavingAllSettings, flushSettings = forceExecuteImmediately,
      )
    )
  }
}
