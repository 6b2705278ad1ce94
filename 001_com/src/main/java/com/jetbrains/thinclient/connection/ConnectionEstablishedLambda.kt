/*
 * Reacts to an established connection by notifying the listener, then applying the stored client
 * state through the shared config service.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.session.AppServices
import com.jetbrains.thinclient.session.ClientState
import com.jetbrains.thinclient.session.ConnectionListener

import kotlinx.coroutines.CoroutineScope

internal class ConnectionEstablishedLambda(
  private val connectionListener: ConnectionListener,
  private val sessionConfig: ClientState,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // When ThinClientConnection.keys is null this returns at once, so the listener is not notified
    // and the session is not applied.
    val keys = ThinClientConnection.keys ?: return

    connectionListener.onConnectionEstablished()

    AppServices.configService.applySession(sessionConfig)
  }
}
