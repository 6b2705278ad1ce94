package com.jetbrains.thinclient.unattendedHost.closeNotification

import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.util.PropertiesComponent
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.ui.MessageDialogBuilder
import com.intellij.util.application
import com.jetbrains.rd.ide.model.GatewayExitCustomizationInfo
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

/**
 * When the client closes during an unattended host's session, asks the user the backend's question (for instance whether
 * the backend should stop too) and sends the answer to the backend. A remembered answer ("do not ask again") is sent
 * without asking; nothing is asked when the application is marked with [ShouldHideExitDialogKey].
 */
class UnattendedHostClientApplicationListener : AppLifecycleListener {
  override fun appClosing() {
    if (application.getUserData(ShouldHideExitDialogKey) == true) return
    val host = ProtocolExtListener.EP_NAME.extensionList.filterIsInstance<ThinClientUnattendedHostControlHost>().firstOrNull() ?: return
    val model = host.sessionProperty.value?.model ?: return
    val exitCustomization = model.gatewayExitCustomization.value ?: return
    model.clientExitChoice.fire(showDialogOrNot(exitCustomization))
  }

  // The remembered answer, else the user's answer to the dialog (OK: yes, CANCEL: no).
  private fun showDialogOrNot(model: GatewayExitCustomizationInfo): Int {
    val remembered = PropertiesComponent.getInstance().getInt(model.key, NOT_REMEMBERED)
    if (remembered != NOT_REMEMBERED) return remembered
    val doNotAsk = UnattendedHostClientApplicationListenerShowDialogOrNotDoNotAskClosure(model)
    var yes = false
    // a Swing dialog, shown on the event thread
    application.invokeAndWait({ yes = MessageDialogBuilder.yesNo(model.title, model.message).doNotAsk(doNotAsk).ask(null) }, ModalityState.any())
    return if (yes) DialogWrapper.OK_EXIT_CODE else DialogWrapper.CANCEL_EXIT_CODE
  }

  companion object {
    // The stored value that means "no answer remembered" (the default value the "do not ask" option stores with).
    private const val NOT_REMEMBERED = 2
  }
}
