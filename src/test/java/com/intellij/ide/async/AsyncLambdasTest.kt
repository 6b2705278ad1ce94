/*
 * Checks that a FunctionAwaitLambda, run as a suspend block on a coroutine scope, waits for its
 * deferred and passes the completed value through its function.
 */
package com.intellij.ide.async

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.function.Function

class AsyncLambdasTest {
  @Test
  fun `awaits the deferred across a suspension and applies the function`() = runBlocking {
    val deferred = CompletableDeferred<Any?>()
    val lambda = FunctionAwaitLambda(Function { value -> "got $value" }, deferred, null)
    @Suppress("UNCHECKED_CAST")
    val block = lambda as suspend (kotlinx.coroutines.CoroutineScope) -> Any?
    val pending = async { block(this) }
    // Lets the async block start and suspend on the still-empty deferred before the deferred is
    // completed.
    yield()
    deferred.complete(41)
    assertEquals("got 41", pending.await())
  }
}
