package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Feedback from the client: collects the client's zipped logs and uploads them; the upload's URL goes with the
 * feedback.
 */
class ThinClientReportFeedbackService {
  suspend fun collectLogs(project: Project): URI {
    val file = withContext(Dispatchers.IO) { ThinClientReportFeedbackServiceCollectLogsFileClosure(project).invoke(this) }
    val uploadedLogsUrl = withContext(Dispatchers.IO) { ThinClientReportFeedbackServiceCollectLogsUploadedLogsUrlClosure(file).invoke(this) }
    return uploadedLogsUrl
  }
}
