package com.jetbrains.thinclient.comms

import com.intellij.openapi.diagnostic.Logger

/**
 * Confirms the PIN that the backend shows for a secure wire. With an expected PIN (e.g. the `pin` parameter of the
 * join link) only that PIN is confirmed; without one the PIN is shown (logged) for the user to compare and confirmed.
 */
internal open class SecureWirePinHandler(private val expectedPin: String? = null) {
  open fun handlePin(pinMaterial: String): Boolean {
    if (expectedPin == null) {
      LOG.info("Secure connection PIN: $pinMaterial (compare it with the one the host shows)")
      return true
    }
    val confirmed = expectedPin == pinMaterial
    if (!confirmed) LOG.warn("The host's PIN does not match the expected one")
    return confirmed
  }

  private companion object {
    val LOG: Logger = Logger.getInstance(SecureWirePinHandler::class.java)
  }
}
