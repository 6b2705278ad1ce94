package com.jetbrains.thinclient.comms

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.ui.MessageDialogBuilder

/**
 * Confirms the PIN that the backend shows for a secure wire. With an expected PIN (e.g. the `pin` parameter of the
 * join link) only that PIN is confirmed; without one the user is asked whether the host shows the same PIN (with no
 * display, where no one can be asked, the PIN is shown in the log for the user to compare and confirmed).
 */
internal open class SecureWirePinHandler(private val expectedPin: String? = null) {
  open fun handlePin(pinMaterial: String): Boolean {
    if (expectedPin == null) {
      LOG.info("Secure connection PIN: $pinMaterial (compare it with the one the host shows)")
      val application = ApplicationManager.getApplication()
      if (application.isHeadlessEnvironment) return true
      var confirmed = false
      application.invokeAndWait {
        confirmed = MessageDialogBuilder.yesNo("Secure Connection", "Does the host show the PIN $pinMaterial?").ask(null)
      }
      return confirmed
    }
    val confirmed = expectedPin == pinMaterial
    if (!confirmed) LOG.warn("The host's PIN does not match the expected one")
    return confirmed
  }

  private companion object {
    val LOG: Logger = Logger.getInstance(SecureWirePinHandler::class.java)
  }
}
