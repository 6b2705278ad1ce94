/*
 * Hands a connection state flow to its owner's collectConnectionInfo when awaited.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.flow.StateFlow

private class StateFlowWaiter(
  private val owner: ClientConnector,
  private val stateFlow: StateFlow<ConnectionState>
) {
  suspend fun await() {
    owner.collectConnectionInfo(stateFlow)
  }
}
