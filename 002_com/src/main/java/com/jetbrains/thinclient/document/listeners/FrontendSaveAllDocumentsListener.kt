package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.async.W
import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.getFrontendAppSession

/**
 * Listener of [com.intellij.openapi.fileEditor.FileDocumentManager.saveAllDocuments] method calls
 * it will send a FrontendSaveAllRequest to the backend from the frontend
 */
internal class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {
    override fun beforeAllDocumentsSaving() {
        val canSaveAndSync = FrontendSaveAndSyncHandlerListener.canSaveAndSync()
        if (!canSaveAndSync) return
        FrontendAsyncRequestExecutor.getInstance(frontendAppSession).submitRequest(FrontendSaveAllRequest())

        // The flag is only written back while the shared counter is zero
        if (W.t() != 0) return
        FrontendSaveAndSyncHandlerListener.disabled = !canSaveAndSync
    }
}
