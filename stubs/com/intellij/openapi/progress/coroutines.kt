// Stand-in for the IDE platform's coroutineToIndicator: runs a blocking action under a progress indicator that is cancelled with the calling coroutine.
@file:JvmName("ProgressCoroutinesKt")

package com.intellij.openapi.progress

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

suspend fun <T> coroutineToIndicator(action: () -> T): T {
  val job = coroutineContext[Job]
  val indicator = object : ProgressIndicator {
    override fun isCanceled(): Boolean = job != null && !job.isActive
  }
  return ProgressManager.runWithIndicator(indicator) { action() }
}
