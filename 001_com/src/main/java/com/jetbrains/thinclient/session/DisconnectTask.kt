/*
 * Invoking it closes the stored connection through ConnectionLauncher, using ThinClientConnector's
 * launcher.
 */
package com.jetbrains.thinclient.session

internal class DisconnectTask(private val connection: ClientState) {
    suspend operator fun invoke() {
        ConnectionLauncher.closeConnection(ThinClientConnector.launcher, connection)
    }
}
