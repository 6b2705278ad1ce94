/*
 * Runs the collect-logs action on a connected client and checks the zip it produces. The client's
 * log directory is a temp directory, set through idea.log.path before the client is created, that
 * holds one idea.log. The zip must hold exactly that file under client/ and the backend's log
 * under remote/. The backend log must mention the client the backend accepted. Updating the action
 * at the unattended-host menu place must set the Preview icon. The result is read through the
 * action's lastCollectedLogs future.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientCollectZippedLogsWithRemoteActionTest {
  /**
   * A bare project, given to the action through the data context.
   */
  private val project = object : Project {
    override fun getName() = "logs-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the action zips the client's logs with the log files the backend sends`() {
    val logDir = Files.createTempDirectory("client-log").toFile()
    File(logDir, "idea.log").writeText("client log line\n")
    // Set before the client is created, so the client's log path is this temp directory.
    System.setProperty("idea.log.path", logDir.path)
    val client = ConnectedClient()
    try {
      val action = ActionManager.getInstance().getAction("ThinClient.CollectZippedLogsWithRemote") as ClientCollectZippedLogsWithRemoteAction
      val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }, action.templatePresentation.clone(),
                                UnattendedHostMenuLabelAction.ACTION_PLACE)
      action.update(event)
      assertSame(AllIcons.Actions.Preview, event.presentation.icon)
      action.actionPerformed(event)

      // Waits at most 5 seconds for the zip file.
      val zip = action.lastCollectedLogs.get(5, TimeUnit.SECONDS)
      ZipFile(zip).use { file ->
        val entries = file.entries().toList().associate { it.name to file.getInputStream(it).readBytes().decodeToString() }
        assertEquals(setOf("client/idea.log", "remote/backend.log"), entries.keys)
        assertEquals("client log line\n", entries["client/idea.log"])
        // The whole entry map is the failure message, to show what the zip held.
        assertTrue(entries.getValue("remote/backend.log").contains("client ${client.backend.acceptedClients.single()} accepted"), entries.toString())
      }
    }
    finally {
      // Closed in finally, so a failing assert still shuts the client down.
      client.close()
    }
  }
}
