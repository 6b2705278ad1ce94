/*
 * Builds a fresh client session for the given connection on each call and has it observe the
 * connection info flow.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.StateFlow

internal object ConnectionMonitor {
  suspend fun collectConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>, connection: Connection) {
    val session = ClientSession(connection)
    session.observeConnectionInfo(connectionInfoFlow)
  }
}
