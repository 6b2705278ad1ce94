package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.connect.setup.ClientServices
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.net.URI

/**
 * Runs the connection flow for [uri] and calls [onComplete] once it has finished.
 */
internal class ConnectJob(
    private val uri: URI,
    private val sessionId: String,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        ClientServices.instance.prepare(uri)
        ConnectionFlow.connect(ConnectionFlowArguments(sessionId, uri)).proceed()
        onComplete()
    }
}
