package com.jetbrains.thinclient.connect.state

import java.util.concurrent.atomic.AtomicLong

/**
 * How long the client waits between connection attempts; [current] is the policy in force.
 */
internal object DelayPolicies {
  @Volatile
  var current: DelayPolicy = DelayPolicy()

  class DelayPolicy(retryDelayMillis: Long = DEFAULT_RETRY_DELAY_MILLIS) {
    private val retryDelay = AtomicLong(retryDelayMillis)

    // Milliseconds between two attempts.
    fun retryDelay(): AtomicLong = retryDelay
  }

  const val DEFAULT_RETRY_DELAY_MILLIS: Long = 3000
}
