/*
 * Invoking it starts a connection through ConnectionLauncher, using the launcher held on
 * ThinClientConnector.
 */
package com.jetbrains.thinclient.session

internal class ConnectTask(private val connection: ClientState, private val handle: ThinClientConnector) {
    suspend operator fun invoke() {
        ConnectionLauncher.launchConnection(ThinClientConnector.launcher, connection, handle)
    }
}
