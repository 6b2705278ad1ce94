/*
 * Keeps the latest host latency in an observable property that starts as NotInitialized. Each
 * report opens a new lifetime from SequentialLifetimes, which ends the previous one and cancels
 * its pending stale check. A negative latency means no connection to the host. A non-negative one
 * becomes Connected and is marked stale after the configured timeout unless a newer report arrives
 * first.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.session.options.SessionOptions
import kotlinx.coroutines.delay

internal class NetworkLatencyTracker(connectionLifetime: Lifetime) {
    private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

    private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
    val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

    fun reportNetworkLatency(latency: Int) {
        // This runs before the negative check, so a report of -1 also cancels the stale check from
        // an earlier report of 40, and the value stays NoConnectionToHost.
        val currentLifetime = staleStatusCheckLifetimes.next()
        if (latency < 0) {
            _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
            return
        }
        _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

        // Unless a newer report terminates this lifetime first, the value is marked as stale after the timeout.
        currentLifetime.launchBackground {
            // The stale value keeps the last latency that was measured.
            delay(SessionOptions.instance.networkLatencyStaleTimeout().get())
            _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
        }
    }
}
