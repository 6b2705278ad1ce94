/*
 * Wraps a Connection so that, inside a coroutine scope, it is passed to
 * ConnectionStarter.runSession with ThinClientConnector's companion.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope

internal class ConnectionLauncher(private val session: Connection) {
    suspend fun CoroutineScope.launch() {
        ConnectionStarter.runSession(ThinClientConnector.Companion, session)
    }
}
