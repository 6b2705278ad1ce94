package com.jetbrains.thinclient.diagnostics

// Ping to the host as shown to the user: its smoothened values and the resulting status.
class PingStatus {
  companion object {
    // Ping averaged over the last 10 and 30 seconds; null while there are no samples yet.
    data class SmoothenedPing(val w10Ping: Double?, val w30Ping: Double?)

    sealed class Status {
      object Normal : Status()
      object Warning : Status()
      object Danger : Status()
    }

    // Thresholds of the shown status in milliseconds (no source names the values).
    private const val WARNING_PING_MS = 200.0
    private const val DANGER_PING_MS = 500.0

    // The ping of the live connection, averaged over the last 10 and 30 seconds.
    fun smoothenedPing(): SmoothenedPing {
      val tracker = ProtocolPingTracker.current ?: return SmoothenedPing(null, null)
      return SmoothenedPing(tracker.averagePing(10_000), tracker.averagePing(30_000))
    }

    fun status(): Status = status(smoothenedPing())

    // The status of a smoothened ping: by its 10-second average, or its 30-second one while that is all there is.
    fun status(ping: SmoothenedPing): Status {
      val value = ping.w10Ping ?: ping.w30Ping ?: return Status.Normal
      return when {
        value >= DANGER_PING_MS -> Status.Danger
        value >= WARNING_PING_MS -> Status.Warning
        else -> Status.Normal
      }
    }
  }
}
