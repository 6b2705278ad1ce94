/*
 * Forwards the platform's save-all event to the frontend: just before all documents are saved, a
 * save-all request is queued on the async executor of the current frontend app session.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.getFrontendAppSession

internal class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {
  override fun beforeAllDocumentsSaving() {
    // The session comes from the non-null getter, with no early return like the one the
    // save-and-sync listener uses.
    FrontendAsyncRequestExecutor.getInstance(getFrontendAppSession()).submitRequest(FrontendSaveAllRequest())
  }
}
