/*
 * A singleton two-argument function that passes both nullable ping values, unchanged, into a new
 * SmoothenedPing.
 */
package com.jetbrains.thinclient.diagnostics

private object PingStatusSmoothenedPingClosure : Function2<Double?, Double?, PingStatus.Companion.SmoothenedPing> {
    override fun invoke(w10Ping: Double?, w30Ping: Double?): PingStatus.Companion.SmoothenedPing {
        return PingStatus.Companion.SmoothenedPing(w10Ping, w30Ping)
    }
}
