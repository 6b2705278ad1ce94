package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// The client's own logs zipped (collectLocalLogs in a job of their own), or null when they are not asked for.
internal suspend fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
  if (!collectClientLogs || project == null) return null
  val logs = coroutineScope {
    val clientLogsJob = async(Dispatchers.IO, block = ClientCollectLogsUtilCollectLogsFromClientLogsClientLogsJobClosure1x1x1(project))
    clientLogsJob.await()
  }
  return logs.toFile()
}
