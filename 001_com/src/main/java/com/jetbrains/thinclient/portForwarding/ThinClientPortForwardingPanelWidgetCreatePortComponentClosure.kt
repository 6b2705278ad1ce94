/*
 * Callback that takes a lifetime and optional forwarded-port info, switches which port widgets are
 * visible, and, when info is present, keeps the client-port link's text in step with the client
 * port. Without info only the suggestion drop-down shows; with info the label, client-port link
 * and action link show instead.
 */
package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.portForwarding.ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink

import javax.swing.JLabel

internal class ThinClientPortForwardingPanelWidgetCreatePortComponentClosure(
  private val forwardedToLabel: JLabel,
  private val clientPortDropDownLink: ForwardedPortDropDownLink,
  private val actionLink: ActionLink,
  private val suggestionDropDown: DropDownLink<Int>
) : ((Lifetime, ForwardedRdPortInfo?) -> Unit) {

  override fun invoke(portInfoLifetime: Lifetime, portInfo: ForwardedRdPortInfo?) {
    val portInfoAvailable = portInfo != null

    // Make the UI which requires port info invisible if it's unavailable, otherwise make suggestion DropDown invisible
    forwardedToLabel.isVisible = portInfoAvailable
    clientPortDropDownLink.isVisible = portInfoAvailable
    actionLink.isVisible = portInfoAvailable
    suggestionDropDown.isVisible = !portInfoAvailable

    if (portInfo == null) return
    // A null clientPort leaves the link's current text unchanged.
    val clientPort = portInfo.clientPort
    if (clientPort != null) {
      // The subscription is tied to portInfoLifetime, so updates to the link stop once that
      // lifetime ends.
      clientPort.advise(portInfoLifetime, ClientPortListener(clientPortDropDownLink))
    }
  }
}
