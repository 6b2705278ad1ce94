/*
 * Listens on the request signal of a frontend test session and checks that three platform calls
 * each send one request to the backend, in call order: saving all documents, a forced settings
 * save for a project, and a refresh of open files. The settings save is only scheduled, so the
 * event thread is flushed before refreshing. That flush keeps the three requests in this fixed
 * order.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rd.ide.model.rdRequestsModel
import com.jetbrains.thinclient.FrontendTestSession
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendSaveListenersTest {
  @Test
  fun `saving all documents, a settings save and a refresh are sent to the backend`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val sent = ArrayList<RdRequest>()
      session.protocol.rdRequestsModel.request.advise(session.lifetime) { sent.add(it) }
      val project = object : Project {
        override fun getName() = "save-demo"
        override fun isDisposed() = false
        override fun dispose() {}
      }

      FileDocumentManager.getInstance().saveAllDocuments()
      // The resulting request must force saving all settings without flushing them.
      SaveAndSyncHandler.getInstance().scheduleSave(SaveAndSyncHandler.SaveTask(project, true), false)
      SwingUtilities.invokeAndWait {} // the settings save is sent from the event thread
      SaveAndSyncHandler.getInstance().refreshOpenFiles()

      // Exactly three requests; the failure message lists everything that was sent.
      assertEquals(3, sent.size, sent.toString())
      assertTrue(sent[0] is RdSaveAllRequest, sent.toString())
      assertTrue(sent[2] is RdRefreshRequest, sent.toString())
      val save = sent[1] as RdSaveSettingsRequest
      assertTrue(save.forceSavingAllSettings)
      assertEquals(false, save.flushSettings)
    }
  }
}
