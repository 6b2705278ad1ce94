/*
 * Runs the thin-client connection as a suspending coroutine body by passing the stored model and
 * config to ConnectionLauncher.launch with the shared connector.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import kotlinx.coroutines.CoroutineScope

private class ModelConnectionCoroutine(
    private val model: CodeWithMeConnectionExtModel,
    private val config: ConnectionConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConnectionLauncher.launch(SessionGlobals.thinClientConnector, model, config)
    }
}
