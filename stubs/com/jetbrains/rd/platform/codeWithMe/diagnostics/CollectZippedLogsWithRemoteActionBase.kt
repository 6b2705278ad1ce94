// Stand-in for the rd platform's CollectZippedLogsWithRemoteActionBase: zips the frontend's logs (collectLogs) together with the backend's (asked for through the diagnostics model of the current session's protocol when canCollectRemoteLogs) into one file.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rdclient.client.ClientAppSessionImpl
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  // The zip of the last run of the action (completed when it is written).
  @Volatile
  var lastCollectedLogs: CompletableFuture<File> = CompletableFuture()
    private set

  // The frontend's logs as a zip file, or null.
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  open fun canCollectRemoteLogs(project: Project?): Boolean = false

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project
    val result = CompletableFuture<File>()
    lastCollectedLogs = result
    scope.launch {
      try {
        val zip = collectZippedLogs(project)
        logger.info("Logs collected to $zip")
        result.complete(zip)
      }
      catch (t: Throwable) {
        logger.warn("Collecting logs failed", t)
        result.completeExceptionally(t)
      }
    }
  }

  // One zip: the frontend's log entries under client/, the backend's under remote/.
  suspend fun collectZippedLogs(project: Project?): File {
    val clientLogs = collectLogs(project, true)
    val remoteLogs = if (canCollectRemoteLogs(project)) requestRemoteLogs() else emptyMap()
    return withContext(Dispatchers.IO) {
      val zip = File.createTempFile("logs-", ".zip")
      ZipOutputStream(zip.outputStream().buffered()).use { out ->
        if (clientLogs != null) {
          ZipFile(clientLogs).use { client ->
            for (entry in client.entries()) {
              out.putNextEntry(ZipEntry("client/" + entry.name))
              client.getInputStream(entry).use { it.copyTo(out) }
              out.closeEntry()
            }
          }
        }
        for ((name, content) in remoteLogs) {
          out.putNextEntry(ZipEntry("remote/$name"))
          out.write(content)
          out.closeEntry()
        }
      }
      zip
    }
  }

  private suspend fun requestRemoteLogs(): Map<String, ByteArray> {
    val session = ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()) as? ClientAppSessionImpl ?: return emptyMap()
    return session.protocol.codeWithMeDiagnosticsModel.collectLogs.startSuspending(Unit)
  }

  private companion object {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val logger: Logger = Logger.getInstance(CollectZippedLogsWithRemoteActionBase::class.java)
  }
}
