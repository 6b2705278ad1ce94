package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import java.nio.file.Path

// Job body that collects the client's local logs for the given project.
internal class ClientCollectLogsUtilCollectLogsFromClientLogsClientLogsJobClosure1x1x1(
    internal val project: Project
) : suspend (CoroutineScope) -> Path {
    override suspend fun invoke(scope: CoroutineScope): Path = collectLocalLogs(project)
}
