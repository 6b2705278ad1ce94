package com.jetbrains.thinclient.lux

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.ide.model.LxInputEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The client's input and focus on a Lux panel go to the backend's panel model until the backend removes the panel. */
class LuxEventSynchronizerTest {
  @Test
  fun `mouse input and focus of a Lux panel reach its model, and stop when the panel is removed`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val model = session.protocol.luxModel
      val panelModel = LxPanel()
      val sent = ArrayList<LxInputEvent>()
      panelModel.events.advise(session.lifetime) { sent += it }
      model.panels[7] = panelModel
      var holder: LuxFrontendComponentHolder? = null
      LuxClientService.getInstance().viewAll { if (it.model === panelModel) holder = it }
      val panel = holder!!.panel

      panel.dispatchEvent(MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0L, 0, 3, 4, 1, false, MouseEvent.BUTTON1))
      assertEquals(listOf(LxInputEvent("mousePressed", 3, 4, MouseEvent.BUTTON1)), sent)
      panel.focusListeners.forEach { it.focusGained(FocusEvent(panel, FocusEvent.FOCUS_GAINED)) }
      assertTrue(panelModel.focused.value)

      model.panels.remove(7)
      assertFalse(panelModel.focused.value)
      assertEquals(0, panel.focusListeners.size)
      panel.dispatchEvent(MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 6, 1, false, MouseEvent.BUTTON1))
      assertEquals(1, sent.size)
    }
  }
}
