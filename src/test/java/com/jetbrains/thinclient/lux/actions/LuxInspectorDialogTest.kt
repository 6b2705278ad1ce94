/*
 * Drives the Lux inspector dialog on a real display. It opens the dialog through its action on the
 * EDT and finds its lists and buttons by walking the component tree. It then checks what they show
 * as first a backend panel and then a backend window are selected. The panel's repaint handler
 * feeds three draw operations, and the text list is expected to keep only the trimmed non-blank
 * text. The dialog is disposed in a finally block, so a failed assertion does not leave it open.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxFillRectCommand
import com.jetbrains.rd.ide.model.LxInputEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.lux.LuxClientService
import java.awt.Component
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.awt.event.MouseEvent
import javax.swing.AbstractButton
import javax.swing.JList
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

/**
 * The Lux inspector, opened by its action, lists the backend's Lux components; for the selected panel it shows the text that the
 * backend draws when asked to repaint, the input events sent (mouse moves filtered out), the model's signals and the creation stack;
 * for a window it disposes the window.
 */
class LuxInspectorDialogTest {
  /**
   * Copies a list's model into a Kotlin list, so the whole contents can be compared with
   * assertEquals.
   */
  private fun elements(list: JList<*>): List<Any?> = (0 until list.model.size).map { list.model.getElementAt(it) }

  /**
   * Runs the block on the event dispatch thread and waits for it, so Swing state read afterwards
   * reflects it; an empty block just drains the events queued before it.
   */
  private fun onEdt(action: () -> Unit) = SwingUtilities.invokeAndWait(action)

  @Test
  fun `inspector shows the drawn text, sent events, signals and creation stack and disposes a Lux window`() {
    assumeFalse(GraphicsEnvironment.isHeadless())
    System.setProperty("idea.is.internal", "true")
    loadDescriptors()
    FrontendTestSession().use { session ->
      val model = session.protocol.luxModel
      val panel = LxPanel("created at Backend.kt:7")
      // Of these three operations the test expects only "Hello" in the text list: the padding is
      // stripped, and neither the blank text nor the rectangle fill shows a line.
      panel.requestRepaint.set { _ ->
        panel.drawOperations.fire(LxDrawOperation(LxDrawTextCommand(" Hello ", 2, 12)))
        panel.drawOperations.fire(LxDrawOperation(LxFillRectCommand(LxRect(0, 0, 4, 4))))
        panel.drawOperations.fire(LxDrawOperation(LxDrawTextCommand("  ", 2, 24)))
      }
      model.panels[1] = panel

      val action = ActionManager.getInstance().getAction("LuxInspector")
      onEdt { action.actionPerformed(AnActionEvent(DataContext { null }, action.templatePresentation.clone(), "MainMenu")) }
      // single fails if no inspector is showing, or if more than one is.
      val dialog = Window.getWindows().filterIsInstance<LuxInspectorDialog>().single { it.isShowing }
      try {
        val lists = UIUtil.uiTraverser(dialog).preOrderDfsTraversal().filterIsInstance<JList<*>>()
        // The destructuring relies on the pre-order traversal meeting the four lists in exactly
        // this order; a layout change would reorder them.
        val (components, text, events, signals) = lists
        val buttons = UIUtil.uiTraverser(dialog).preOrderDfsTraversal().filterIsInstance<AbstractButton>().associateBy { it.text }
        assertEquals(1, components.model.size)
        // Nothing is selected yet, so Repaint is off.
        assertFalse(buttons.getValue("Repaint").isEnabled)

        // After this EDT call returns, the text list already holds the drawn text, so the repaint
        // handler has run by then.
        onEdt { components.selectedIndex = 0 }
        assertEquals(listOf("Hello"), elements(text))
        assertEquals("created at Backend.kt:7", UIUtil.uiTraverser(dialog).preOrderDfsTraversal().filterIsInstance<JTextArea>().single().text)
        assertTrue(buttons.getValue("Repaint").isEnabled)
        assertFalse(buttons.getValue("Dispose Window").isEnabled)
        assertTrue("draw: LxDrawTextCommand" in elements(signals))

        val holderPanel = LuxClientService.getInstance().let { service ->
          var found: Component? = null
          service.viewAll { if (it.model === panel) found = it.panel }
          found!!
        }
        // The move at (1, 1) is expected to be filtered out, leaving only the press at (3, 4) in
        // the events list.
        onEdt {
          holderPanel.dispatchEvent(MouseEvent(holderPanel, MouseEvent.MOUSE_MOVED, 0L, 0, 1, 1, 0, false, MouseEvent.NOBUTTON))
          holderPanel.dispatchEvent(MouseEvent(holderPanel, MouseEvent.MOUSE_PRESSED, 0L, 0, 3, 4, 1, false, MouseEvent.BUTTON1))
        }
        assertEquals(listOf(LxInputEvent("mousePressed", 3, 4, MouseEvent.BUTTON1)), elements(events))
        // with no component selected, no component's signals are shown
        onEdt { components.clearSelection() }
        assertEquals(emptyList<Any?>(), elements(signals))

        val window = LxWindow("created at Backend.kt:9", "Lux Window")
        model.windows[2] = window
        // This empty EDT call lets the window's addition reach the components list before its size
        // is read.
        onEdt { }
        assertEquals(2, components.model.size)
        onEdt { components.selectedIndex = 1 }
        val dispose = buttons.getValue("Dispose Window")
        assertTrue(dispose.isEnabled)
        // Dispose Window is enabled only with the window entry selected; after the click, the
        // dialog titled "Lux Window" must no longer be displayable.
        onEdt { dispose.doClick() }
        val frame = Window.getWindows().single { (it as? java.awt.Dialog)?.title == "Lux Window" }
        assertFalse(frame.isDisplayable)
      }
      finally {
        onEdt { dialog.dispose() }
      }
    }
  }
}
