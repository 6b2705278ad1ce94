// Stand-in for the rd client's showProtocolBasedDialog: shows a dialog that the backend leads, on the event thread.
@file:JvmName("ProtocolBasedDialogsKt")

package com.jetbrains.rdclient.protocol

import com.intellij.openapi.ui.DialogWrapper
import javax.swing.SwingUtilities

fun showProtocolBasedDialog(dialog: DialogWrapper) {
  if (SwingUtilities.isEventDispatchThread()) dialog.show()
  else SwingUtilities.invokeAndWait { dialog.show() }
}
