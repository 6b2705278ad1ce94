package com.jetbrains.thinclient.portForwarding

import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.SessionPortForwarding
import javax.swing.JComponent

// Drops the port component and shows the ports panel only while ports are available.
internal class ThinClientPortForwardingPanelWidgetInitClosure1x2(
  private val widget: ThinClientPortForwardingPanelWidget,
  private val portComponent: JComponent,
  private val pfModel: SessionPortForwarding
) : () -> Unit {
  override fun invoke() {
    widget.suitablePortsComponent.remove(portComponent)
    val panel: BorderLayoutPanel = widget.myPortsPanelHolder
    panel.setVisible(pfModel.availablePorts.isNotEmpty())
  }
}
