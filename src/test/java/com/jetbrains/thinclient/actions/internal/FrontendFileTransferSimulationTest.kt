/*
 * Runs the internal frontend file-transfer simulation action with a connected client and checks
 * what it records in the simulation API. The action gets a hand-made project from the data context
 * and must be enabled and visible. Once performed, it must add exactly one finished transfer after
 * those already recorded. The test then waits for the file it generated to be deleted.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import com.jetbrains.thinclient.waitFor

class FrontendFileTransferSimulationTest {
  /**
   * A bare Project with only a name and a disposal state, passed to the action through the data
   * context instead of an opened project.
   */
  private val project = object : Project {
    override fun getName() = "transfer-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the simulation generates a test file, transfers it from the frontend, awaits the transfer and deletes the file`() {
    System.setProperty("idea.is.internal", "true")
    ConnectedClient().use {
      val action = ActionManager.getInstance().getAction("FrontendFileTransferSimulation")
      val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }, action.templatePresentation.clone(), "MainMenu")
      action.update(event)
      assertTrue(event.presentation.isEnabledAndVisible)
      val api = FileTransferSimulationApi.getInstance()
      // Taken before the action so that drop(before) skips any transfers recorded earlier in the
      // same run.
      val before = api.finishedTransfers.size

      action.actionPerformed(event)

      waitFor { api.finishedTransfers.size != before }
      val transfer = api.finishedTransfers.drop(before).single()
      // 16 × 1024 × 1024 = 16,777,216 bytes, sent from the frontend, so fromBackend is false.
      assertEquals(16L * 1024 * 1024, transfer.size)
      assertFalse(transfer.fromBackend)
      val file = File(FileTransferSimulation.directory, transfer.fileName)
      // Deletion is polled for separately from the transfer record instead of being checked once.
      waitFor { !file.exists() }
      assertFalse(file.exists(), "the test file is left behind")
    }
  }
}
