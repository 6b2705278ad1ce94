package com.jetbrains.thinclient.connect

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.state.ConnectionManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Runs a connected session: marks the client connected, runs [block] with the connection and returns once the
 * connector's session ends (the connection is lost or restarted), ending the connection's lifetime.
 */
internal suspend fun ConnectMonitor(client: ThinClientConnector, connection: Connection, elapsed: Duration, block: suspend (Connection) -> Unit) {
  coroutineScope {
    ConnectionManager.model.updateState(ConnectionStateKind.Connected)
    val job = launch { block(connection) }
    try {
      client.stateFlow.first { it != ThinClientConnector.ConnectionState.NOT_TERMINATED }
    }
    finally {
      job.cancel()
      connection.lifetime.terminate()
    }
  }
}
