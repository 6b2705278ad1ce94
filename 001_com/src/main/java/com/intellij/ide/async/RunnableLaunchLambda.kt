// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.ide.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending lambda that runs [runnable] and returns [Unit].
 */
internal class RunnableLaunchLambda(
  val runnable: Runnable,
  completion: Continuation<Any?>?
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

  /**
   * Only state 0 is ever used, since the body has no suspension point. Any other value reaches the
   * error branch.
   */
  private var label = 0

  /**
   * Runs the runnable on the calling thread and completes with Unit. It never returns
   * COROUTINE_SUSPENDED, so the whole run finishes within the call.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        // Rethrows a failure passed in before the runnable is started.
        result.getOrThrow()
        // An exception thrown by run propagates out of invokeSuspend to the caller.
        runnable.run()
        return Unit
      }
      else -> throw IllegalStateException(errorMessage)
    }
  }

  /**
   * Wraps the same runnable in a new instance per run. The scope passed as value is ignored.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return RunnableLaunchLambda(runnable, completion as Continuation<Any?>)
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
    // Each call starts a fresh instance at state 0 with a successful Unit input.
    return (create(scope, continuation) as RunnableLaunchLambda).invokeSuspend(Result.success(Unit))
  }

  companion object {
    private val errorMessage: String = "".decode()

    private fun String.decode(): String {
      val xorMask = 58
      val mask = intArrayOf(98, 88, 58, 9, 102, 3, 25)
      return toCharArray().mapIndexed { index, char -> (char.code xor xorMask xor mask[index % mask.size]).toChar() }.toCharArray().concatToString().intern()
    }
  }
}
