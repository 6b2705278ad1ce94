/*
 * Suspending callback that ignores the coroutine scope it receives and calls bindWithModel on the
 * host it holds.
 */
package com.jetbrains.thinclient.projectView

import kotlinx.coroutines.CoroutineScope

internal class ThinClientProjectViewHostClosure(private val host: ThinClientProjectViewHost) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    host.bindWithModel()
  }
}
