package com.jetbrains.thinclient.diagnostics

// Network latency to the host as last reported by the gateway.
sealed class ThinClientNetworkLatency {
  // No report has arrived yet.
  object NotInitialized : ThinClientNetworkLatency()

  // The gateway reports that the host cannot be reached.
  object NoConnectionToHost : ThinClientNetworkLatency()

  // The latest report, in milliseconds.
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  // The last reported latency has gone stale: no newer report came from the gateway in time.
  data class NoValueFromGateway(val latency: Int) : ThinClientNetworkLatency()
}
