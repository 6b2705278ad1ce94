package com.jetbrains.thinclient.connect

import com.intellij.util.fragmentParameters
import java.net.URI

/**
 * What the client connects with: the join link [url] (`tcp://host:port#name=value&...`; the fragment's parameters,
 * e.g. `password` and `pin`, are read by the steps that need them) and how often to try.
 */
internal class ConnectionInfo(val url: URI, private val settings: ConnectionSettings = ConnectionSettings()) {
  private val parameters: Map<String, String> = url.fragmentParameters

  fun connectionSettings(): ConnectionSettings = settings

  // The fragment parameter of the link, or null.
  fun parameter(name: String): String? = parameters[name]

  // The host and port the link points to, for messages.
  fun target(): String = if (url.port >= 0) "${url.host}:${url.port}" else url.host ?: url.toString()

  override fun toString(): String = "ConnectionInfo(${target()})"
}

/**
 * How often the connection is tried: [maxAttempts] times, or again and again when [retryForever].
 */
internal class ConnectionSettings(private val maxAttempts: Int = DEFAULT_ATTEMPTS, private val retryForever: Boolean = false) {
  fun maxAttempts(): Int = maxAttempts

  fun retryForever(): Boolean = retryForever

  companion object {
    const val DEFAULT_ATTEMPTS: Int = 5
  }
}
