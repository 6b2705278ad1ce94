/*
 * Wraps the handler's connection loop as a suspend function over a coroutine scope, using the
 * captured settings state flow and connection flow.
 */
package com.jetbrains.thinclient.gatewayLink

import com.jetbrains.thinclient.connect.ConnectionInfo
import com.jetbrains.thinclient.connect.result.ConnectionResultFlow as ConnectionListener
import com.jetbrains.thinclient.connect.result.ConnectRetry as ConnectionListenerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class GatewayLinkHandlerLaunchConnectionTrackerClosure1x1x1(
  private val handler: GatewayLinkHandler,
  private val settingsFlow: MutableStateFlow<ConnectionInfo?>,
  private val connectionFlow: ConnectionListener
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The scope argument is unused; the cast throws ClassCastException unless connectionFlow is a
    // ConnectionListenerImpl.
    handler.runConnectionLoop(settingsFlow, connectionFlow as ConnectionListenerImpl)
  }
}
