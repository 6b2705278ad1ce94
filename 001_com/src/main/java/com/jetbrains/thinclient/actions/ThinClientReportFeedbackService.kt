package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import java.io.File
import java.net.URI
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Feedback reports of the project's client: collects the client's logs and uploads them; the report links the upload.
internal class ThinClientReportFeedbackService private constructor(private val project: Project) {
  // The zipped logs of the client.
  suspend fun collectLogsFile(): File = withContext(Dispatchers.IO, ThinClientReportFeedbackServiceCollectLogsFileClosure(project))

  // Uploads the file; the URL of the uploaded logs.
  suspend fun uploadedLogsUrl(file: File): URI = withContext(Dispatchers.IO, ThinClientReportFeedbackServiceCollectLogsUploadedLogsUrlClosure(file))

  // Collects the client's logs and uploads them: the URL to put into the report.
  suspend fun collectAndUploadLogs(): URI = uploadedLogsUrl(collectLogsFile())

  companion object {
    private val instances = WeakHashMap<Project, ThinClientReportFeedbackService>()

    fun getInstance(project: Project): ThinClientReportFeedbackService =
      synchronized(instances) { instances.getOrPut(project) { ThinClientReportFeedbackService(project) } }
  }
}
