/*
 * Suspending closure that calls M.C.F(true) and M.C.i(Duration.ZERO), terminates the wire
 * transport, suspends for the given duration, then calls M.C.F(false).
 */
package com.jetbrains.thinclient.actions.connection

import com.jetbrains.rd.platform.codeWithMe.F.H.M
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration

internal class GuestDropConnectionForShortTimeInternalActionCompanionDisableConnectionForSpecifiedDurationClosure(
    private val duration: Duration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            M.C.F(true)
            M.C.i(Duration.ZERO)
            GuestDropConnectionInternalAction.terminateWireTransport()
            delay(duration)
        } finally {
            // Inside finally, so it still runs if termination throws or the delay is cancelled.
            M.C.F(false)
        }
    }
}
