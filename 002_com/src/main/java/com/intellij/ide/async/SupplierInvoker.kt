/*
 * Produces a value from the stored supplier by invoking a reflectively looked-up method on it with
 * no arguments, with the error formatter's flow mode deciding whether that call happens at all.
 */
package com.intellij.ide.async

import com.jetbrains.codeWithMe.model.ArgPacker
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.InvocationTargetException
import java.util.function.Supplier

internal class SupplierInvoker(
  private val supplier: Supplier<Any?>,
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    // a non-zero mode hands back this invoker instead of the supplied value
    if (ErrorFormatter.flowMode() != 0) {
      return this
    }
    return try {
      ArgPacker.lookupMethod(-4589211806043779617L, 67008116081139L).invoke(supplier, *ArgPacker.noArgs())
    }
    catch (e: InvocationTargetException) {
      // Rethrows the supplier's own exception rather than the reflection wrapper.
      throw e.targetException
    }
  }
}
