package com.jetbrains.thinclient.diagnostics

// Measures the protocol ping to the host.
internal class ProtocolPingTracker {
  // Milliseconds passed since the given System.nanoTime() value.
  fun elapsedMillis(startNanos: Long): Long = (System.nanoTime() - startNanos) / 1_000_000
}
