/*
 * Coroutine body for a session: it launches a state observer and a disconnect task as child
 * coroutines of the scope, starts the connection, then runs the caller's block without waiting for
 * them.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SessionLauncher(
  private val session: Session,
  private val block: suspend CoroutineScope.(Session) -> Unit,
  private val stateFlow: StateFlow<ConnectionState>,

  ) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.launch(block = StateObserver(stateFlow,session))
    scope.launch(block = DisconnectTask(session))
    launchConnection(ThinClientConnector,session,scope)
    block(scope, session)
  }
}
