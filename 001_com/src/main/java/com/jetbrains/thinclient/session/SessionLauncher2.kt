/*
 * Starts a connect task and a connection watcher in the given scope, then suspends collecting the
 * connector's statuses.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.model.ClientStatuses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class SessionLauncher2(
    private val session: ThinClientConnector,
    private val state: ClientState,
    private val action: suspend (ClientState) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        scope.launch {
            ConnectTask(session) { state }()
        }

        scope.launch {
            // Each non-null kilant triggers the action once with the whole state.
            state.connection.mapNotNull { it?.kilant }
                .collect {
                    action(state)
                }
        }

        // Values are discarded; collecting only keeps run suspended while the flow is active.
        session.connectionFlow()
            .filter { it != ClientStatuses.IGNORED }
            .collect { }
    }
}
