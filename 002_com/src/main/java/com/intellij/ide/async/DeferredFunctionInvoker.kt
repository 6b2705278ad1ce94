/*
 * Awaits a deferred value and, only when the error formatter's flow mode is zero, applies the
 * stored function to it through a reflectively resolved method, so the caller gets either the raw
 * awaited value or the function's result.
 */
package com.intellij.ide.async

import com.jetbrains.codeWithMe.model.ArgPacker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.lang.reflect.InvocationTargetException
import java.util.function.Function

internal class DeferredFunctionInvoker(
  private val function: Function<Any?, Any?>,
  private val deferred: Deferred<Any?>,
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    val mode = ErrorFormatter.flowMode()
    // The mode is read before this suspension, so a mode change during the await does not alter
    // the branch taken.
    val argument = deferred.await()
    // a non-zero mode hands back the awaited value without applying the function
    if (mode != 0) {
      return argument
    }
    return try {
      ArgPacker.resolveMethod(-2132933459618293494L, 128549451326350L).invoke(function, *ArgPacker.pack(argument))
    }
    catch (e: InvocationTargetException) {
      // Unwraps the reflection wrapper so callers see the function's own exception.
      throw e.targetException
    }
  }
}
