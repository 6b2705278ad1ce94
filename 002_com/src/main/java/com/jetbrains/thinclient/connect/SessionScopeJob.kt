/*
 * Starts two coroutines for a session in the given scope, binds the connection runner to that
 * scope, and then runs the caller's block on the session.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SessionScopeJob(
    private val session: ClientSession2,
    private val block: suspend CoroutineScope.(ClientSession2) -> Unit,
    private val stateFlow: StateFlow<ConnectionState>
) {
    suspend fun run(scope: CoroutineScope) {
        scope.launch(block = StateFlowCollector(stateFlow, session))
        scope.launch(block = ConnectionLauncher(session))

        ConnectionRunner.bind(ThinClientConnector.INSTANCE, session, scope)

        // Runs directly in the calling coroutine rather than as a launched child, so run returns
        // only when the block does.
        scope.block(session)
    }
}
