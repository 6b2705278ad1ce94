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
  }
}
