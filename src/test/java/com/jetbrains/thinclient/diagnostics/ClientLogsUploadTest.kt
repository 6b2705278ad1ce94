package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.platform.diagnostics.SupportInformationUploader
import com.jetbrains.rd.platform.diagnostics.UploadEndStandIn
import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.platform.codeWithMe.gateway.GatewayStandIn
import com.jetbrains.thinclient.actions.ThinClientReportFeedbackService
import com.jetbrains.thinclient.gatewayLink.GatewayLinkHandler
import com.jetbrains.thinclient.starter.ThinClientStarterArgConsumer
import java.io.ByteArrayInputStream
import java.nio.file.Files
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A feedback report collects the client's logs (log directory, the log provider's fingerprints and the gateway's logs) and uploads them to the upload end. */
class ClientLogsUploadTest {
  private val project = object : Project {
    override fun getName() = "demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the client's zipped logs with the session fingerprints and the gateway's logs are uploaded and the report gets their URL`() {
    loadDescriptors()
    val gateway = GatewayStandIn(answer = { if (it == """{"type":"getLogs"}""") """{"type": "logs", "logs": "gateway started"}""" else null }).start()
    // The client was started from the gateway: its command line names the link.
    ThinClientStarterArgConsumer.EP.extensionList.single { it.argName == "gatewayLink" }.consume("=" + gateway.uri, null)
    val logDir = Files.createTempDirectory("client-log")
    Files.writeString(logDir.resolve("idea.log"), "client started\n")
    val uploadEnd = UploadEndStandIn().start()
    val previousLogPath = System.setProperty("idea.log.path", logDir.toString())
    System.setProperty(SupportInformationUploader.UPLOAD_URL_SETTING, uploadEnd.uploadUrl)
    ThinClientDiagnosticsService.getInstance(project).fingerprints = FingerprintsData(mapOf("session" to "3F A0 17"))
    try {
      val url = runBlocking { ThinClientReportFeedbackService.getInstance(project).collectAndUploadLogs() }

      val uploaded = uploadEnd.uploads[url.toString()] ?: error("nothing uploaded at $url: ${uploadEnd.uploads.keys}")
      assertTrue(url.path.startsWith("/uploads/") && url.path.endsWith(".zip"), url.toString())
      val entries = HashMap<String, String>()
      ZipInputStream(ByteArrayInputStream(uploaded)).use { zip ->
        generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes().toString(Charsets.UTF_8) }
      }
      assertEquals("client started\n", entries["idea.log"])
      assertEquals("session: 3F A0 17\n", entries[ThinClientLogProvider.FINGERPRINTS_FILE])
      assertEquals("gateway started", entries[ThinClientLogProvider.GATEWAY_LOG_FILE])
    }
    finally {
      GatewayLinkHandler.current?.stop()
      gateway.stop()
      if (previousLogPath == null) System.clearProperty("idea.log.path") else System.setProperty("idea.log.path", previousLogPath)
      System.clearProperty(SupportInformationUploader.UPLOAD_URL_SETTING)
      uploadEnd.stop()
    }
  }
}
