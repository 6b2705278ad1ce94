package com.jetbrains.thinclient.settings

import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.ui.DoNotAskOption
import com.intellij.openapi.ui.MessageDialogBuilder
import com.intellij.ui.ExperimentalUI
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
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
    // "do not ask again" is remembered only with "Yes"
    val doNotAsk = object : DoNotAskOption.Adapter() {
      override fun getDoNotShowMessage(): String = PlatformFrontendSplitBundle.message("new.ui.restart.do.not.ask")

      override fun rememberChoice(isSelected: Boolean, exitCode: Int) {
        if (isSelected && exitCode == DialogWrapper.OK_EXIT_CODE) manager.setShowRestartDialog(false)
      }
    }
    SwingUtilities.invokeLater {
      if (MessageDialogBuilder.yesNo(PlatformFrontendSplitBundle.message("new.ui.restart.title"), PlatformFrontendSplitBundle.message("new.ui.restart.message"))
          .doNotAsk(doNotAsk).ask(null)) change()
    }
  }
}
