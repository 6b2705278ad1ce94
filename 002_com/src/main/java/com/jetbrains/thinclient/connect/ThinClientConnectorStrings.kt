package com.jetbrains.thinclient.connect

/**
 * Texts of the connector that are not log lines.
 */
internal object ThinClientConnectorStrings {
  // Why the process keeps the machine awake while connected (macOS).
  fun wakeUpReason(): String = "Thin client connection"
}
