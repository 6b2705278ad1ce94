/*
 * Callback that shows each received client port number as the text of the given forwarded-port
 * drop-down link.
 */
package com.jetbrains.thinclient.portForwarding

import com.jetbrains.thinclient.portForwarding.ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink

internal class ClientPortListener(private val clientPortDropDownLink: ForwardedPortDropDownLink) :
  (Int) -> Unit {
  override fun invoke(it: Int) {
    clientPortDropDownLink.text = it.toString()
  }
}
