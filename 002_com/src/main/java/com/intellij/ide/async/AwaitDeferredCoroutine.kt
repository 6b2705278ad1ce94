/*
 * Awaits a Deferred through a helper object; the public inline extension calls that helper, so the
 * helper needs @PublishedApi.
 */
package com.intellij.ide.async

import kotlinx.coroutines.Deferred

suspend inline fun <T> Deferred<T>.await(): T {
  return AwaitDeferredCoroutine(this).run()
}

@PublishedApi
internal class AwaitDeferredCoroutine<T>(private val deferred: Deferred<T>) {

  suspend fun run(): T {
    return deferred.await()
  }

}
