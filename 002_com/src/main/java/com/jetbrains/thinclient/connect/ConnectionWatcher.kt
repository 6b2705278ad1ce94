/*
 * Starts the client session once the observed connection state first reaches Connected, ignores
 * Connecting and Paused, and ends collection with an exception when the state becomes Failed.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

object ConnectionWatcher {

    // Watches the connection state on the IO dispatcher; never returns normally.
    suspend fun collectConnectionInfo(connectionInfoFlow: StateFlow<ConnectionState>, connection: ClientSession2) {
        val onConnected: suspend () -> Unit = { connection.start() }
        withContext(Dispatchers.IO) {
            var connected = false
            connectionInfoFlow.collect {
                val connectionState = it
                when (connectionState) {
                    is ConnectionState.Connecting -> {}

                    is ConnectionState.Connected -> {
                        // Connected can arrive again after a Paused state, so this flag limits the
                        // session start to the first time only.
                        if (!connected) {
                            onConnected()
                            connected = true
                        }
                    }

                    is ConnectionState.Failed ->
                        throw Exception(connectionInfoFlow.value.message)

                    is ConnectionState.Paused -> {}
                }
            }
        }
    }
}
