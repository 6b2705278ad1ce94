/*
 * Feeds each signal from a shared flow to a ping collector built over the connection state.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal class PingFlowCollector(
    private val signals: MutableSharedFlow<Unit>,
    private val state: StateFlow<ConnectionInfo>,
    private val session: ClientSession2,
    private val tracker: ProtocolPingTracker,
) {
    suspend fun collect() {
        // collectLatest cancels unfinished handling when a newer signal arrives, and shared flows
        // never complete.
        signals.collectLatest(
            StateFlowPingCollector(state, session, tracker),
        )
    }
}
