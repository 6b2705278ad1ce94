/*
 * Adapts a Supplier to a suspending block that returns its result; the scope argument is ignored.
 */
package com.intellij.ide.async

import kotlinx.coroutines.CoroutineScope
import java.util.function.Supplier

internal class SupplierInvoker(
    private val supplier: Supplier<*>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return supplier.get()
    }
}
