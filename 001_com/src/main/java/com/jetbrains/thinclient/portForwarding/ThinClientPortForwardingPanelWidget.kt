package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.codeWithMe.model.SessionPortForwarding
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

/** The panel of the backend's ports: one row per port that can be forwarded, showing where it is forwarded or offering to forward it. */
class ThinClientPortForwardingPanelWidget(private val lifetime: Lifetime, private val pfModel: SessionPortForwarding) {
  val suitablePortsComponent: JPanel = JPanel().apply { layout = BoxLayout(this, BoxLayout.Y_AXIS) }

  val myPortsPanelHolder: BorderLayoutPanel = BorderLayoutPanel().addToCenter(suitablePortsComponent).apply { isVisible = false }

  val component: JComponent
    get() = myPortsPanelHolder

  private val portLifetimes = ConcurrentHashMap<Int, LifetimeDefinition>()

  init {
    pfModel.availablePorts.advise(lifetime) { event ->
      if (event.kind == AddRemove.Add) {
        val portLifetime = lifetime.createNested()
        portLifetimes.put(event.value, portLifetime)?.terminate()
        val portComponent = createPortComponent(portLifetime, event.value)
        suitablePortsComponent.add(portComponent)
        myPortsPanelHolder.isVisible = true
        portLifetime.onTermination(ThinClientPortForwardingPanelWidgetInitClosure1x2(this, portComponent, pfModel))
      }
      else {
        portLifetimes.remove(event.value)?.terminate()
      }
    }
  }

  private fun createPortComponent(portLifetime: Lifetime, hostPort: Int): JComponent {
    val forwardedToLabel = JLabel("\u2192")
    val clientPortDropDownLink = ForwardedPortDropDownLink()
    val stopLink = ActionLink("Stop") { pfModel.stopForwarding.fire(hostPort) }
    val suggestionDropDown = DropDownLink(hostPort, listOf(hostPort, hostPort + 1)) { clientPort -> pfModel.forwardPort.fire(hostPort to clientPort) }

    val portInfo = Property<ForwardedRdPortInfo?>(pfModel.forwardedPorts[hostPort])
    pfModel.forwardedPorts.adviseAddRemove(portLifetime) { kind, port, info ->
      if (port == hostPort) portInfo.value = if (kind == AddRemove.Add) info else null
    }
    portInfo.view(portLifetime, ThinClientPortForwardingPanelWidgetCreatePortComponentClosure(forwardedToLabel, clientPortDropDownLink, stopLink, suggestionDropDown))

    return JPanel().apply {
      name = "port $hostPort"
      add(JLabel(hostPort.toString()))
      add(forwardedToLabel)
      add(clientPortDropDownLink)
      add(stopLink)
      add(suggestionDropDown)
    }
  }

  /** The link showing the client port a host port is forwarded to. */
  class ForwardedPortDropDownLink : ActionLink()
}
