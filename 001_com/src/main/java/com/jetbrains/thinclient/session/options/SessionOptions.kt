package com.jetbrains.thinclient.session.options

// Tunable options of the thin client session.
class SessionOptions {
  // One option value that can be read and changed.
  class Option<T>(@Volatile private var value: T) {
    fun get(): T = value

    fun set(newValue: T) {
      value = newValue
    }
  }

  // Milliseconds after which a reported network latency is considered stale (no source names the value; 10 s chosen).
  private val networkLatencyStaleTimeout = Option(10_000L)

  fun networkLatencyStaleTimeout(): Option<Long> = networkLatencyStaleTimeout

  companion object {
    @JvmStatic
    val instance: SessionOptions = SessionOptions()
  }
}
