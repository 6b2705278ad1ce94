/*
 * Starts monitoring the current connection info in the background, then passes it to the
 * connection launcher. Once a connection arrives, it stops the monitor and runs the caller's block
 * on that connection.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

private class StateFlowLauncher(
    private val stateFlow: StateFlow<ConnectionInfo>,
    private val session: ConnectionCallback,
    private val handler: ConnectionHandler,
    private val block: suspend CoroutineScope.(ConnectionSession) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This value is read only once, so later stateFlow updates do not reach this launch.
        val connectionInfo = stateFlow.value
        // Watches the connection in the background while the launcher runs.
        val monitorJob = scope.launch {
            ThinClientConnector.monitor(connectionInfo, scope)
        }
        ThinClientConnector.connectionLauncher.launch(connectionInfo, session, handler) { connection ->
            monitorJob.cancel()
            // This waits until every coroutine that block starts has finished.
            coroutineScope {
                block(connection)
            }
        }
    }
}
