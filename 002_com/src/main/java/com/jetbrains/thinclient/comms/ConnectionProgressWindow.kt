package com.jetbrains.thinclient.comms

import com.intellij.openapi.diagnostic.Logger

/**
 * What the user sees while the client connects: the current step of the connection.
 */
open class ConnectionProgressWindow {
  @Volatile
  var text: String = ""
    private set

  open fun setText(text: String) {
    this.text = text
    LOG.info("Connection progress: $text")
  }

  // The connection is made: the window says so.
  open fun notifyConnectionEstablished() {
    setText("Connected")
  }

  private companion object {
    val LOG: Logger = Logger.getInstance(ConnectionProgressWindow::class.java)
  }
}
