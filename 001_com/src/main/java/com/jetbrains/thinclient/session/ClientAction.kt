package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

internal class ClientAction(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The action is skipped while the connector reports a marker state
        if (ThinClientConnector.markerState != null) {
            return
        }
        action()
    }
}
