/*
 * Coroutine body that forwards its stored connection and connector to
 * ConnectionStarter.startSession through ThinClientConnector's companion.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope

internal class StartCoroutine(private val session: Connection, private val listener: ThinClientConnector) {
    suspend fun CoroutineScope.invokeSuspend() {
        ConnectionStarter.startSession(ThinClientConnector.Companion, session, listener)
    }
}
