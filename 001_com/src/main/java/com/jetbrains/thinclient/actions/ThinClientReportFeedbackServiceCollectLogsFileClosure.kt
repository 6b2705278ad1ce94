package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.diagnostics.ClientCollectZippedLogsWithRemoteAction
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ThinClientReportFeedbackServiceCollectLogsFileClosure(private val project: Project) :
    suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File =
        ClientCollectZippedLogsWithRemoteAction().collectLogs(project, true) ?: error("No client logs were collected")
}
