/*
 * Records every AWT hierarchy event for a label with the popup's text, noting whether the label
 * became shown or hidden and whether this ran on the event dispatch thread. The test sets the
 * backend's leadsPopupModel to a popup with that label and then to null. It expects exactly one
 * shown and one hidden entry, both on the event thread, and removes the listener in finally.
 */
package com.jetbrains.thinclient.ui.popups

import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.event.AWTEventListener
import java.awt.event.HierarchyEvent
import javax.swing.JLabel

class ThinClientPopupsHostTest {
  @Test
  fun `a popup led by the backend's model opens in the opened project and closes when the model drops it, both on the event thread`() {
    assumeFalse(GraphicsEnvironment.isHeadless())
    // the popup's label as it comes on and off the screen, and whether that happened on the event thread
    val seen = ArrayList<String>()
    val listener = AWTEventListener { e ->
      if (e is HierarchyEvent && e.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && (e.component as? JLabel)?.text == "Follow the host") {
        // Synchronized because AWT calls the listener on its own thread while the test thread
        // reads the list.
        synchronized(seen) { seen.add((if (e.component.isShowing) "shown" else "hidden") + ", event thread " + EventQueue.isDispatchThread()) }
      }
    }
    Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.HIERARCHY_EVENT_MASK)
    try {
      ConnectedClient().use { client ->
        waitFor(5_000, pumpEdt = true) {
          // The model value is assigned again on every poll until a shown entry has been recorded.
          client.protocol.leadsPopupModel.value = BeAbstractPopup("Lead", BeLabel("Follow the host"))
          synchronized(seen) { seen.isNotEmpty() }
        }
        client.protocol.leadsPopupModel.value = null
        // Waits for at least two entries; the assertion below then requires exactly these two, in
        // this order.
        waitFor(pumpEdt = true) { synchronized(seen) { seen.size >= 2 } }
        assertEquals(listOf("shown, event thread true", "hidden, event thread true"), synchronized(seen) { seen.toList() })
      }
    }
    finally {
      Toolkit.getDefaultToolkit().removeAWTEventListener(listener)
    }
  }
}
