/*
 * Forwards the frontend's save-and-sync handler events to the backend as asynchronous requests.
 * beforeRefresh submits a refresh request only when saving is enabled and a frontend session
 * exists. beforeSave defers its settings-save request with invokeLater and checks the shared
 * disabled flag again when the deferred block runs. That flag lives in the companion and is also
 * written by FrontendSaveAllDocumentsListener.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.ide.async.W
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
  override fun beforeRefresh() {
    if (!canSaveAndSync()) return

    frontendAppSessionOrNull?.let { appSession ->
      FrontendAsyncRequestExecutor.getInstance(appSession).submitRequest(FrontendRefreshRequest())
    }
  }


  override fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    // The flag is read now, so the W call below follows the state at call time, while the deferred
    // block may see a changed flag.
    val canSaveAndSync = canSaveAndSync()

    invokeLater {
      if (!disabled) {
        frontendAppSessionOrNull?.let { appSession ->
          beforeSave(appSession, task, forceExecuteImmediately)
        }
      }
    }

    if (!canSaveAndSync) {
      W.U(W.t() + 1)
    }
  }

  /**
   * Copies task.forceSavingAllSettings and forceExecuteImmediately unchanged into the request.
   */
  private fun beforeSave(session: ClientAppSession, task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    FrontendAsyncRequestExecutor.getInstance(session).submitRequest(FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately))
  }

  companion object {
    /**
     * Starts false, so refresh and save requests go out until something sets it.
     */
    var disabled: Boolean = false
      set(value) {
        field = value
      }

    fun canSaveAndSync(): Boolean {
      return !disabled
    }
  }
}
