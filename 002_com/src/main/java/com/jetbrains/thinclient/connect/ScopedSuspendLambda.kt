/*
 * Holds a scope-receiving suspend block and runs it against whatever scope the caller passes.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendLambda(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        scope.block()
    }
}
