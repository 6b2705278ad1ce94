// Stand-in for the rd platform's CollectZippedLogsWithRemoteActionBase: the "collect logs" action; collects the zipped logs on a background coroutine and reports the file.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  open fun canCollectRemoteLogs(project: Project?): Boolean = false

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project
    scope.launch {
      val file = collectLogs(project, true)
      logger.info("Logs collected: " + (file?.path ?: "none"))
    }
  }

  private companion object {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val logger = Logger.getInstance(CollectZippedLogsWithRemoteActionBase::class.java)
  }
}
