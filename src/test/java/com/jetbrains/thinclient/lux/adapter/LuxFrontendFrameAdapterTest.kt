/*
 * Checks that a backend window model with visible set to true becomes a client dialog, titled from
 * the model and holding a single Lux frontend panel. Drawing fired on the model is painted by that
 * panel, and a window focus event on the dialog reaches the model's events. Flipping visible hides
 * the dialog and shows it again, and removing the model's entry disposes it. Each change is polled
 * for up to 3 seconds while the EDT is pumped.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.idea.loadDescriptors
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.ide.model.LxColorPaint
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxFillRectCommand
import com.jetbrains.rd.ide.model.LxInputEvent
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.waitFor
import java.awt.Color
import java.awt.Dialog
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.awt.event.WindowEvent
import java.awt.image.BufferedImage
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

/**
 * A Lux window of the backend's opens as a window of the client's when its model says visible, with the backend's drawing in its panel
 * and its window events sent to the model; it hides when the model says so and is gone when the backend removes it.
 */
class LuxFrontendFrameAdapterTest {
  /**
   * Matches on title and on displayability, so a disposed dialog with the same title no longer
   * counts.
   */
  private fun frame(): Dialog? = Window.getWindows().filterIsInstance<Dialog>().find { it.title == "Backend Window" && it.isDisplayable }

  @Test
  fun `backend's Lux window shown, drawn, hidden and removed`() {
    assumeFalse(GraphicsEnvironment.isHeadless())
    loadDescriptors()
    FrontendTestSession().use { session ->
      val model = session.protocol.luxModel
      val window = LxWindow("created at Backend.kt:3", "Backend Window")
      val sent = ArrayList<LxInputEvent>()
      window.events.advise(session.lifetime) { sent += it }
      // Visible is set before the window enters the model, so the dialog is expected to show as
      // soon as it is created.
      window.visible.value = true
      model.windows[1] = window
      waitFor(3_000, pumpEdt = true) { frame()?.isShowing == true }
      val dialog = frame()!!
      val panel = UIUtil.uiTraverser((dialog as javax.swing.JDialog).contentPane).preOrderDfsTraversal().filterIsInstance<LuxFrontendPanel>().single()
      assertTrue(panel.isVisible)

      // One 8 by 8 fill whose paint state change sets blue; the centre pixel (4, 4) of the 8 by 8
      // capture must then read blue.
      window.drawOperations.fire(LxDrawOperation(LxFillRectCommand(LxRect(0, 0, 8, 8)), listOf(LxPaintStateChange(LxColorPaint(Color.BLUE.rgb)))))
      val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
      // Painting runs on the EDT and the call waits for it, so the image is complete before it is
      // read.
      SwingUtilities.invokeAndWait { image.createGraphics().also { panel.paint(it) }.dispose() }
      assertEquals(Color.BLUE, Color(image.getRGB(4, 4)))

      SwingUtilities.invokeAndWait { dialog.dispatchEvent(WindowEvent(dialog, WindowEvent.WINDOW_LOST_FOCUS)) }
      assertTrue(LxInputEvent("windowLostFocus") in sent)

      // Hiding keeps the dialog displayable, so the same dialog can be shown again below; only
      // removal disposes it.
      window.visible.value = false
      waitFor(3_000, pumpEdt = true) { !dialog.isShowing }
      assertFalse(panel.isVisible)

      window.visible.value = true
      waitFor(3_000, pumpEdt = true) { dialog.isShowing }
      // Removing key 1 from the model must dispose the dialog, not just hide it.
      model.windows.remove(1)
      waitFor(3_000, pumpEdt = true) { !dialog.isDisplayable }
    }
  }
}
