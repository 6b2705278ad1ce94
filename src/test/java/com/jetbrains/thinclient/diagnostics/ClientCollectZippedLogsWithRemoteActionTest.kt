package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rdclient.client.ClientAppSessionImpl
import com.jetbrains.rdclient.client.isConnected
import com.jetbrains.thinclient.actions.ThinClientReportFeedbackService
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ClientCollectZippedLogsWithRemoteActionTest {
  private val project = object : Project {
    override fun getName() = "logs-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the action zips the client's logs with the logs the backend sends, and feedback uploads the client's zipped logs`() {
    val logDir = Files.createTempDirectory("client-log").toFile()
    File(logDir, "idea.log").writeText("client log line\n")
    System.setProperty("idea.log.path", logDir.path)
    val uploads = Files.createTempDirectory("uploads").toFile()
    System.setProperty("idea.upload.dir", uploads.path)
    loadDescriptors()
    val backend = BackendStandIn().start()
    val scope = CoroutineScope(Dispatchers.Default)
    try {
      scope.launch { ConnectionFlow.instance.connect(ConnectionFlowArguments("guest", URI("tcp://127.0.0.1:${backend.port}"))).proceed() }
      val application = ApplicationManager.getApplication()
      val deadline = System.currentTimeMillis() + 5_000
      while (!(backend.acceptedClients.size == 1 && ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected &&
               ClientSessionsUtil.getCurrentSession(application).isConnected.value) && System.currentTimeMillis() < deadline) Thread.sleep(20)
      // what the backend sends when asked for its logs
      val session = ClientSessionsUtil.getCurrentSession(application) as ClientAppSessionImpl
      session.protocol.codeWithMeDiagnosticsModel.collectLogs.set { mapOf("idea.log" to "backend log line\n".toByteArray()) }

      val action = ActionManager.getInstance().getAction("ClientCollectZippedLogsWithRemoteAction") as ClientCollectZippedLogsWithRemoteAction
      val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }, action.templatePresentation.clone(),
                                UnattendedHostMenuLabelAction.ACTION_PLACE)
      action.update(event)
      assertSame(AllIcons.Actions.Preview, event.presentation.icon)
      action.actionPerformed(event)

      val zip = action.lastCollectedLogs.get(5, TimeUnit.SECONDS)
      ZipFile(zip).use { file ->
        val entries = file.entries().toList().associate { it.name to file.getInputStream(it).readBytes().decodeToString() }
        assertEquals(mapOf("client/idea.log" to "client log line\n", "remote/idea.log" to "backend log line\n"), entries)
      }

      val uploaded = File(runBlocking { ApplicationManager.getApplication().service<ThinClientReportFeedbackService>().collectLogs(project) })
      assertEquals(uploads, uploaded.parentFile.parentFile)
      ZipFile(uploaded).use { file ->
        assertEquals(listOf("idea.log" to "client log line\n"), file.entries().toList().map { it.name to file.getInputStream(it).readBytes().decodeToString() })
      }
    }
    finally {
      scope.cancel()
      backend.stop()
    }
  }
}
