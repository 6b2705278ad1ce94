/*
 * Passes save and refresh events from the save-and-sync handler on to the backend as requests. A
 * settings save carries the task's force-all-settings flag and the execute-immediately flag. A
 * refresh becomes a refresh request. Both paths find the frontend session first and do nothing if
 * there is none.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

internal class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {

    override fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
        // The settings request is submitted in a later invokeLater pass, not inside the callback,
        // and the session is looked up only at that point.
        invokeLater {
            val session = frontendAppSessionOrNull ?: return@invokeLater
            beforeSave(session, task, forceExecuteImmediately)
        }
    }

    private fun beforeSave(session: ClientAppSession, task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
        FrontendAsyncRequestExecutor.getInstance(session)
            .submitRequest(FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately))
    }

    override fun beforeRefresh() {
        // Unlike beforeSave, the refresh request is submitted directly within the callback.
        val session = frontendAppSessionOrNull ?: return
        FrontendAsyncRequestExecutor.getInstance(session)
            .submitRequest(FrontendRefreshRequest())
    }
}
