// Stand-in for the IDE platform's coroutineToIndicator: runs blocking code under a progress indicator from a coroutine.
@file:JvmName("CoroutinesKt")

package com.intellij.openapi.progress

import kotlinx.coroutines.runInterruptible

suspend fun <T> coroutineToIndicator(action: () -> T): T = runInterruptible {
  ProgressManager.runWithIndicator(ProgressIndicator()) { action() }
}
