package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.connect.latency.LatencyReportSettings
import kotlinx.coroutines.delay

internal class NetworkLatencyTracker(connectionLifetime: Lifetime) {

  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

  private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
  val networkLatency = _networkLatency as IPropertyView<ThinClientNetworkLatency>

  fun reportNetworkLatency(latency: Int) {
    val lifetime = staleStatusCheckLifetimes.next()
    if (latency < 0) {
      // A negative latency means that there is no connection to the host
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
      return
    }

    _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

    // Unless a newer report arrives, mark the value as stale after the maximum report age.
    lifetime.launchBackground {
      delay(LatencyReportSettings.instance.maxReportAge().value())
      _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
    }
  }
}
