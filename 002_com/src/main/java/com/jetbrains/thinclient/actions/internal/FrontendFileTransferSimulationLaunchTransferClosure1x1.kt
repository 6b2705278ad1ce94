/*
 * Wraps one CompletableFuture as a suspending lambda that ignores its CoroutineScope argument.
 */
package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

// Suspends until the given transfer future completes
internal class FrontendFileTransferSimulationLaunchTransferClosure1x1(
    private val future: CompletableFuture<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends without blocking a thread and rethrows the future's exception if it
        // fails.
        future.await()
    }
}
