// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.ide.async

import java.util.function.Function
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Suspending lambda that awaits [deferred] and applies [function] to its value.
 */
internal class FunctionAwaitLambda(private val function: Function<Any?, Any?>, private val deferred: Deferred<*>, completion: Continuation<Any?>?)
  : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

  // Holds the function across the suspension point
  private var result: Any? = null
  /**
   * The value 0 means the await has not started and 1 means it was started. On resume, the
   * function must be restored from the field rather than from the constructor path.
   */
  private var label = 0

  /**
   * Awaits the deferred, then applies the function to the value on both paths. This happens
   * whether the await completes at once or resumes later, and COROUTINE_SUSPENDED is returned in
   * between.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val coroutineSuspended = COROUTINE_SUSPENDED
    val function: Function<Any?, Any?>
    val value: Any?
    when (label) {
      0 -> {
        // Rethrows a failure passed in before the await begins.
        result.getOrThrow()
        function = this.function
        val awaitFunction: suspend Deferred<*>.() -> Any? = Deferred<*>::await
        // Locals do not survive a suspension, so the function is kept in the result field for
        // branch 1 to read back.
        this.result = function
        // The state is set before the await starts so that a later resumption reaches branch 1.
        label = 1
        // Starts await undispatched with this object as continuation. An immediate value falls
        // through to the apply step.
        value = awaitFunction.startCoroutineUninterceptedOrReturn(deferred, this)
        if (value === coroutineSuspended) {
          return coroutineSuspended
        }
      }
      1 -> {
        // Restores the function saved before suspending. The await's value, or its exception,
        // comes in through result.
        @Suppress("UNCHECKED_CAST")
        function = this.result as Function<Any?, Any?>
        value = result.getOrThrow()
      }
      else -> throw IllegalStateException(errorMessage)
    }
    // For example, a deferred yielding 2 and a doubling function give 4 through either branch. An
    // exception thrown by apply propagates to the caller.
    return function.apply(value)
  }

  /**
   * Copies the function and deferred into a new instance so that each run has its own state. The
   * scope argument is unused.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return FunctionAwaitLambda(function, deferred, completion as Continuation<Any?>)
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
    // Starts a fresh instance at state 0 with a successful Unit input.
    return (create(scope, continuation) as FunctionAwaitLambda).invokeSuspend(Result.success(Unit))
  }

  companion object {
    private val errorMessage: String = "".decode()

    private fun String.decode(): String {
      val xorMask = 55
      val mask = intArrayOf(124, 81, 25, 46, 126, 49, 18)
      return toCharArray().mapIndexed { index, char -> (char.code xor xorMask xor mask[index % mask.size]).toChar() }.toCharArray().concatToString().intern()
    }
  }
}
