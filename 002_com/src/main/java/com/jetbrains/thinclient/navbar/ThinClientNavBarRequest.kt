package com.jetbrains.thinclient.navbar

import kotlinx.coroutines.CompletableDeferred

/**
 * A navigation bar update: the backend's elements are asked for once the data context of its timestamp is sent
 */
internal class ThinClientNavBarRequest {
  private val contextSent = CompletableDeferred<Unit>()

  fun contextSent() {
    contextSent.complete(Unit)
  }

  suspend fun await() {
    contextSent.await()
  }
}
