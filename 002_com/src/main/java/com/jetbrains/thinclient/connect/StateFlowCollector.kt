/*
 * Pairs a ConnectionState StateFlow with a listener; run passes both to
 * ConnectionHandler.collectConnectionInfo.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.flow.StateFlow

private class StateFlowCollector(
    private val flow: StateFlow<ConnectionState>,
    private val listener: ConnectionListener,
) {
    suspend fun run() {
        ConnectionHandler.collectConnectionInfo(flow, listener)
    }
}
