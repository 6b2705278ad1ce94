// Stand-in for the rd library's RdTask: the answer of a call, set once (a result or an error).
package com.jetbrains.rd.framework.impl

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class RdTask<T> {
  private val future = CompletableFuture<T>()

  fun setResult(value: T) {
    future.complete(value)
  }

  fun setError(error: Throwable) {
    future.completeExceptionally(error)
  }

  fun whenDone(action: (T) -> Unit) {
    future.thenAccept(action)
  }

  /** Waits for the answer (the other side's view of a call). */
  fun await(timeoutMs: Long): T = future.get(timeoutMs, TimeUnit.MILLISECONDS)

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.setResult(value) }
  }
}
