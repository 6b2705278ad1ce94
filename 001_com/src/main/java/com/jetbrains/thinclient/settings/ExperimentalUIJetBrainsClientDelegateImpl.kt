package com.jetbrains.thinclient.settings

import com.intellij.ui.ExperimentalUI
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import javax.swing.JCheckBox
import javax.swing.JOptionPane
import javax.swing.SwingUtilities

/**
 * Applies a New UI change in the JetBrains Client: while connected, the backend is asked to restart (it restarts the client
 * with it) before the change is applied locally; the user confirms first unless "do not ask again" was chosen
 * ([RestartOnUiChangeManager]). Not connected, the change is applied locally at once.
 */
class ExperimentalUIJetBrainsClientDelegateImpl : ExperimentalUI.JetBrainsClientDelegate {
  override fun changeUi(isEnabled: Boolean, updateLocally: (Boolean) -> Unit) {
    val ideBackend = getFrontendAppSessionOrNull()?.protocol
    if (ideBackend == null) {
      updateLocally(isEnabled)
      return
    }
    val change = ExperimentalUIJetBrainsClientDelegateImplChangeUiClosure1x1(ideBackend, updateLocally, isEnabled)
    val manager = RestartOnUiChangeManager.getInstance()
    if (!manager.getShowRestartDialogOption()) {
      change()
      return
    }
    SwingUtilities.invokeLater {
      val doNotAsk = JCheckBox(PlatformFrontendSplitBundle.message("new.ui.restart.do.not.ask"))
      val answer = JOptionPane.showConfirmDialog(null, arrayOf<Any>(PlatformFrontendSplitBundle.message("new.ui.restart.message"), doNotAsk),
                                                 PlatformFrontendSplitBundle.message("new.ui.restart.title"), JOptionPane.YES_NO_OPTION)
      if (answer != JOptionPane.YES_OPTION) return@invokeLater
      if (doNotAsk.isSelected) manager.setShowRestartDialog(false)
      change()
    }
  }
}
