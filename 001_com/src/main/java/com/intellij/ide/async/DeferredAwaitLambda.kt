// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.ide.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Suspending lambda that awaits [deferred] and returns its value.
 */
internal class DeferredAwaitLambda(val deferred: Deferred<*>, completion: Continuation<Any?>?)
  : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

  /**
   * Records how far the state machine has run. It is 0 before the await starts and 1 once the
   * await has been started, so a resumption after suspension takes the branch that only unwraps
   * the result.
   */
  private var label = 0

  /**
   * Returns COROUTINE_SUSPENDED while the await is pending, otherwise the deferred's value. When
   * the await resumes this continuation, its outcome arrives in result and is handled by branch 1.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val coroutineSuspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        // On first entry this rethrows any failure passed in before the await begins.
        result.getOrThrow()
        // The state must advance before the await starts, because the await may resume this
        // continuation later and must land in branch 1.
        label = 1
        val awaitFunction: suspend Deferred<*>.() -> Any? = Deferred<*>::await
        // Runs await with this object as its continuation and without dispatching. The call gives
        // back either the value at once or the suspension marker.
        val value = awaitFunction.startCoroutineUninterceptedOrReturn(deferred, this)
        if (value === coroutineSuspended) {
          return coroutineSuspended
        }
        return value
      }
      // The result holds the deferred's value, or its exception, which getOrThrow rethrows.
      1 -> {
        // Resumed after the await suspended
        return result.getOrThrow()
      }
      else -> throw IllegalStateException(errorMessage)
    }
  }

  /**
   * Builds a fresh instance around the same deferred so each run keeps its own label. The scope
   * passed as value is ignored.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return DeferredAwaitLambda(deferred, completion as Continuation<Any?>)
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
    // Each call starts a new instance at state 0 with a successful Unit input.
    return (create(scope, continuation) as DeferredAwaitLambda).invokeSuspend(Result.success(Unit))
  }

  companion object {
    private val errorMessage: String = "".decode()

    private fun String.decode(): String {
      val xorMask = 0x43
      val mask = intArrayOf(0x74, 0x67, 0x47, 0x2D, 0x45, 0x19, 0x36)
      return toCharArray().mapIndexed { index, char -> (char.code xor xorMask xor mask[index % mask.size]).toChar() }.toCharArray().concatToString().intern()
    }
  }
}
