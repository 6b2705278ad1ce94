/*
 * Runs a suspending block directly in the caller's coroutine scope.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scopedBlock(block: suspend CoroutineScope.() -> Unit) {
  // No new scope or job is created, so failures reach the caller.
  block()
}
