package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.util.application
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import com.jetbrains.thinclient.gatewayLink.GatewayLinkHandler

// Whether the popup shows the latency to the host: the gateway reports it, so only while the client has a gateway link.
fun shouldShowLatency(): Boolean = application.getUserData(GatewayLinkHandler.gatewayUriKey) != null

// The latency as the popup shows it.
fun ThinClientNetworkLatency.asString(): String = when (this) {
  ThinClientNetworkLatency.NotInitialized -> "-"
  ThinClientNetworkLatency.NoConnectionToHost -> "No connection to host"
  is ThinClientNetworkLatency.Connected -> "$latency ms"
  is ThinClientNetworkLatency.NoValueFromGateway -> "$latency ms (no recent value)"
}
