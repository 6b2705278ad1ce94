/*
 * Adapts a suspend block with a CoroutineScope receiver into a suspend function that takes the
 * scope as an argument.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendAction(
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
