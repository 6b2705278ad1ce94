package com.jetbrains.thinclient.session.settings

// Tunable settings of the thin client.
class ClientSettings {
  // One setting value that can be read and changed.
  class Setting<T>(@Volatile private var current: T) {
    fun value(): T = current

    fun set(newValue: T) {
      current = newValue
    }
  }

  // Milliseconds between raises of the shown ping while a ping call is pending (no source names the value; 1 s chosen).
  private val pingUpdateInterval = Setting(1_000L)

  fun pingUpdateInterval(): Setting<Long> = pingUpdateInterval

  // Milliseconds between two pings of the host (no source names the value; 5 s chosen).
  private val pingInterval = Setting(5_000L)

  fun pingInterval(): Setting<Long> = pingInterval

  companion object {
    @JvmStatic
    val instance: ClientSettings = ClientSettings()
  }
}
