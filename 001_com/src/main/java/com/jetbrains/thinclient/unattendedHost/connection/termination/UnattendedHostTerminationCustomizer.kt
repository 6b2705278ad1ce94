/*
 * Supplies the termination handling with an action built from the first termination value the
 * unattended host service emits.
 */
package com.jetbrains.thinclient.unattendedHost.connection.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.termination.TerminationAction2
import com.jetbrains.thinclient.termination.TerminationCustomizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UnattendedHostTerminationCustomizer : TerminationCustomizer {
    // Suspends until the host reports termination, then wraps the info in an action
    override suspend fun getTerminationActionSuspending(): TerminationAction2 {
        // The reactive source is adapted to a coroutine flow so it can be awaited.
        val flow = UnattendedHostTerminationService.getInstance().hostTerminated
            .asFlow()
            .map { UnattendedHostTerminationAction(it) }

        // first() stops collecting after one element, so any later emissions are ignored.
        return flow.first()
    }
}
