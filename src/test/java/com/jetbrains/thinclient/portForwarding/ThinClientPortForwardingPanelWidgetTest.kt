/*
 * Checks the port forwarding widget against a bare model. The widget is hidden when there are no
 * ports, and each available port adds a row. Choosing a client port from the row's drop-down asks
 * the model to forward it. A forwarded entry then switches the row from the suggestion to the
 * arrow, the client port link and the Stop link.
 */
package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.codeWithMe.model.SessionPortForwarding
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import javax.swing.JComponent
import javax.swing.JLabel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientPortForwardingPanelWidgetTest {
  @Test
  fun `each backend port gets a row that offers forwarding until the port is forwarded, then shows the client port`() {
    val lifetime = LifetimeDefinition()
    val model = SessionPortForwarding()
    val widget = ThinClientPortForwardingPanelWidget(lifetime, model)
    val requests = ArrayList<Pair<Int, Int>>()
    model.forwardPort.advise(lifetime) { requests += it }
    // There are no available ports yet, so the widget is hidden.
    assertFalse(widget.component.isVisible)

    model.availablePorts.add(8080)
    assertTrue(widget.component.isVisible)
    val row = widget.suitablePortsComponent.components.single() as JComponent
    // The row's second child is taken to be the arrow label, so a change in the row's layout
    // breaks this index.
    val arrow = row.components[1] as JLabel
    val clientLink = row.components.filterIsInstance<ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink>().single()
    val suggestion = row.components.filterIsInstance<DropDownLink<*>>().single() as DropDownLink<Int>
    assertFalse(arrow.isVisible)
    assertTrue(suggestion.isVisible)
    // Choosing 8081 fires forwardPort once, with the pair (8080, 8081).
    suggestion.choose(8081)
    assertEquals(listOf(8080 to 8081), requests)

    val info = ForwardedRdPortInfo(8080, 8081)
    model.forwardedPorts[8080] = info
    assertTrue(arrow.isVisible && clientLink.isVisible && !suggestion.isVisible)
    assertEquals("8081", clientLink.text)
    // Changing the client port afterwards updates the link's text, here from 8081 to 18080.
    info.clientPort.set(18080)
    assertEquals("18080", clientLink.text)
    assertTrue(row.components.filterIsInstance<ActionLink>().any { it.text == "Stop" && it.isVisible })

    // Removing the port drops its row and hides the widget again.
    model.availablePorts.remove(8080)
    assertEquals(0, widget.suitablePortsComponent.componentCount)
    assertFalse(widget.component.isVisible)
    lifetime.terminate()
  }
}
