/*
 * Checks, against a test frontend session, that a Lux panel put into the backend's model gets a
 * client-side holder. The holder's Swing panel forwards mouse presses and focus to the panel
 * model, and stops doing so once the model entry is removed. In between, the highlighter action is
 * toggled twice and painted pixels are sampled, with a second panel added while the highlight is
 * on. The robot step runs only with a display, and it waits for the robot service before firing a
 * command.
 */
package com.jetbrains.thinclient.lux

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.rd.ide.model.LxInputEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.lux.actions.LuxCreationStackProvider
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.rd.ide.model.LxRobotCommand
import com.jetbrains.rd.ide.model.luxRobotModel
import com.jetbrains.thinclient.lux.robot.LuxRobotService
import java.awt.Color
import java.awt.GraphicsEnvironment
import java.awt.MouseInfo
import java.awt.Point
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * The backend's Lux panels become client components: their input and focus go to the panel's model until the backend removes it,
 * and the highlighter action draws over them all (also over one added later), and off again; with a display, the backend's robot moves the mouse.
 */
class LuxRemoteUiTest {
  /**
   * Paints the holder's panel at 16 by 16 over a white background into an RGB image and returns
   * the centre pixel at (8, 8), so a tint drawn over the whole panel shows up and an unhighlighted
   * panel reads white.
   */
  private fun drawn(holder: LuxFrontendComponentHolder): Color {
    val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
    holder.panel.apply { setSize(16, 16); background = Color.WHITE }
    image.createGraphics().also { holder.panel.paint(it) }.dispose()
    return Color(image.getRGB(8, 8))
  }

  /**
   * Finds the holder whose model is this very instance (identity, not equality) among all of the
   * client service's holders; the !! throws if the model has no holder yet.
   */
  private fun holderOf(model: LxPanel): LuxFrontendComponentHolder {
    var holder: LuxFrontendComponentHolder? = null
    LuxClientService.getInstance().viewAll { if (it.model === model) holder = it }
    return holder!!
  }

  @Test
  fun `Lux panels of the backend - input and focus sent, highlighter toggled, robot moves the mouse`() {
    // Set before loadDescriptors and before the session starts, so both already see it.
    System.setProperty("idea.is.internal", "true")
    loadDescriptors()
    FrontendTestSession().use { session ->
      val model = session.protocol.luxModel
      val first = LxPanel("created at Backend.kt:1")
      val sent = ArrayList<LxInputEvent>()
      first.events.advise(session.lifetime) { sent += it }
      model.panels[1] = first
      val panel = holderOf(first).panel

      panel.dispatchEvent(MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0L, 0, 3, 4, 1, false, MouseEvent.BUTTON1))
      assertEquals(listOf(LxInputEvent("mousePressed", 3, 4, MouseEvent.BUTTON1)), sent)
      // Calls the panel's focus listeners directly instead of asking the window system for focus,
      // so this step needs no display.
      panel.focusListeners.forEach { it.focusGained(FocusEvent(panel, FocusEvent.FOCUS_GAINED)) }
      assertTrue(first.focused.value)

      val action = ActionManager.getInstance().getAction("LuxHighlighter")
      val event = AnActionEvent(DataContext { null }, action.templatePresentation.clone(), "MainMenu")
      action.actionPerformed(event)
      val second = LxPanel()
      model.panels[2] = second
      // The second panel is added after the first toggle, so this checks that the highlight also
      // reaches a panel created while it is on.
      for (holder in listOf(holderOf(first), holderOf(second))) {
        assertEquals(Color(255, 159, 159), drawn(holder))
      }
      assertEquals("created at Backend.kt:1", LuxCreationStackProvider(holderOf(first)))
      // The second toggle turns the highlight off, and the panel that was added while it was on
      // must paint white again.
      action.actionPerformed(event)
      assertEquals(Color.WHITE, drawn(holderOf(second)))

      // Removing key 1 detaches the first panel: its focus is cleared and its focus listeners are
      // removed. A later press at (5, 6) adds nothing, so sent still holds only the press at (3,
      // 4).
      model.panels.remove(1)
      assertFalse(first.focused.value)
      assertEquals(0, panel.focusListeners.size)
      panel.dispatchEvent(MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 6, 1, false, MouseEvent.BUTTON1))
      assertEquals(1, sent.size)

      if (!GraphicsEnvironment.isHeadless()) {
        val robotModel = session.protocol.luxRobotModel
        // Waits up to 3 seconds for the robot service instance to exist, so the command is fired
        // only once the service is there to act on it.
        runBlocking { withTimeout(3_000) { LuxRobotService.maybeInstanceFlow.first { it != null } } }
        robotModel.commands.fire(LxRobotCommand("mouseMove", 7, 9))
        assertEquals(Point(7, 9), MouseInfo.getPointerInfo().location)
      }
    }
  }
}
