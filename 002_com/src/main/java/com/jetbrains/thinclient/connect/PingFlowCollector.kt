package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest emissions of a shared flow with a [PingHandler].
 *
 * @property flow The shared flow whose emissions are collected.
 * @property connectionHandler The owning [ConnectionHandler], passed on to the [PingHandler].
 * @property stateFlow The flow emitting the current [ConnectionState].
 * @property pingTracker The tracker passed on to the [PingHandler].
 */
class PingFlowCollector(
    private val flow: MutableSharedFlow<Unit>,
    private val connectionHandler: ConnectionHandler,
    private val stateFlow: StateFlow<ConnectionState>,
    private val pingTracker: ProtocolPingTracker
) {

    suspend fun collectPings() {
        flow.collectLatest(
            PingHandler(
                connectionHandler = connectionHandler,
                stateFlow = stateFlow,
                pingTracker = pingTracker
            )
        )
    }
}
