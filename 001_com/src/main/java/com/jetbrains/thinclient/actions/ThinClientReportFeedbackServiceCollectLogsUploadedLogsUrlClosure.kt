/*
 * Suspending wrapper that runs the blocking upload inside coroutineToIndicator, so the inner
 * lambda's global indicator lookup sees this coroutine's progress.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.progress.coroutineToIndicator
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URI

internal class ThinClientReportFeedbackServiceCollectLogsUploadedLogsUrlClosure(private val file: File) :
    suspend (CoroutineScope) -> URI {
    override suspend fun invoke(scope: CoroutineScope): URI =
        coroutineToIndicator(CollectLogsUploadedLogsUrlInnerLambda(file))
}
