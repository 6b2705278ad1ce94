/*
 * Both public entry points share one path: a message dialog is built and shown on the event
 * dispatch thread, and then the callback runs back in the caller's coroutine context. The
 * other-controller case uses fixed texts, while the error case shows whatever message its caller
 * passes.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.application.EDT
import com.intellij.openapi.ui.DialogWrapper
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The dialogs that tell the user why the client's connection to the host could not be made; [onClose] runs once closed. */
internal object ControllerConnectionNotifications {
  suspend fun showOtherControllerConnectedDialog(onClose: () -> Unit) {
    show(OTHER_CONTROLLER_TITLE, OTHER_CONTROLLER_MESSAGE, onClose)
  }

  suspend fun showRemoteDevErrorDialog(message: String, onClose: () -> Unit) {
    show(ERROR_TITLE, message, onClose)
  }

  private suspend fun show(title: String, message: String, onClose: () -> Unit) {
    withContext(Dispatchers.EDT) {
      MessageDialog(title, message).show()
    }
    // This runs only after withContext has returned, so the callback follows the dialog's closing
    // and does not run on the EDT dispatcher.
    onClose()
  }

  private class MessageDialog(title: String, private val message: String) : DialogWrapper(false) {
    init {
      setTitle(title)
      init()
    }

    override fun createCenterPanel(): JComponent = JPanel(BorderLayout()).apply { add(JLabel(message), BorderLayout.CENTER) }
  }

  const val OTHER_CONTROLLER_TITLE: String = "Cannot Connect"
  const val OTHER_CONTROLLER_MESSAGE: String = "The host refused the connection: another controller is connected to it."
  const val ERROR_TITLE: String = "Connection Error"
}
