/*
 * Suspending block that waits delayMillis milliseconds, then runs the wrapped Runnable in the
 * calling coroutine.
 */
package com.intellij.ide.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class DelayedRunnable(
    private val delayMillis: Long,
    private val runnable: Runnable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellable wait; if cancelled, the runnable never runs.
        delay(delayMillis.milliseconds)
        runnable.run()
    }
}
