/*
 * Opens a ConsentPanel in a real frame on a model set to the input state, then drives it on the
 * event thread through four stages: the code card, the tooltip the field shows once no page is
 * pending, the providers that load in the background, and the accepted card whose continue button
 * calls the close callback. The frame and the panel are disposed in finally.
 */
package com.intellij.ide.consent

import com.intellij.ide.thinclient.AsyncResultList
import com.intellij.ui.SeparatorWithText
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBTextField
import com.intellij.util.ui.UIUtil
import com.jetbrains.codec.model.ValueHolder
import com.jetbrains.thinclient.waitFor
import java.awt.CardLayout
import java.awt.Component
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.awt.event.MouseEvent
import javax.swing.JButton
import javax.swing.JEditorPane
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JToolTip
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ConsentPanelTest {
  /**
   * Finds the one panel laid out by a CardLayout and returns its single visible child, which is
   * the card on show; it throws if there are zero or several such panels or visible cards.
   */
  private fun shownCard(panel: ConsentPanel): Component =
    UIUtil.uiTraverser(panel).preOrderDfsTraversal().filterIsInstance<JPanel>().single { it.layout is CardLayout }.components.single { it.isVisible }

  @Test
  fun `opens with the state, view and page that its model holds and shows the code field's error as a tooltip`() {
    // A frame must be shown, so on a headless JVM the test is skipped rather than failed.
    assumeFalse(GraphicsEnvironment.isHeadless())
    // The list is completed before the panel exists, so the background load finds one provider
    // already there.
    val providers = AsyncResultList<Any>().apply { complete(listOf(ValueHolder("jba", "builtin:jetbrains", "builtin:jetbrains"))) }
    // The view and page stubs report nothing accepted and ignore close, cancel and submit; only
    // the view's consentsAsync returns data.
    val view = object : ListenerRegistry {
      override fun isAccepted(key: Long) = false
      override fun consentsAsync(key: Long) = providers
      override fun close(key: Long) {}
    }
    val page = object : DisposableTask {
      override fun isAccepted(key: Long) = false
      override fun cancel(key: Long) {}
      override fun submit(keyHigh: Int, keyLow: Int, input: String) {}
    }
    val model = RemoteBridge(null, null)
    model.setConsentView(view)
    model.setConsentPage(page)
    model.setConsentMessage("Enter the code from the browser", null)
    model.setConsentState(ConsentState.Input)
    var closed = false
    lateinit var panel: ConsentPanel
    lateinit var frame: JFrame
    SwingUtilities.invokeAndWait {
      // the obfuscator's key: its low bits pick the string-table slots that the panel's calls read
      panel = ConsentPanel(model, { closed = true }, ConsentSource.NoConsent, "Sign in", 0x9326L)
      frame = JFrame().apply { contentPane.add(panel); pack(); isVisible = true }
    }
    try {
      SwingUtilities.invokeAndWait {
        // the code card, with the model's message as HTML and the field open for the pending page
        val input = UIUtil.uiTraverser(shownCard(panel)).preOrderDfsTraversal().filterIsInstance<JBTextField>().single()
        assertTrue(input.isEnabled)
        val message = UIUtil.uiTraverser(shownCard(panel)).preOrderDfsTraversal().filterIsInstance<JEditorPane>().single()
        assertEquals("text/html", message.contentType)
        assertTrue(message.text.contains("Enter the code from the browser"))
        assertTrue(UIUtil.uiTraverser(panel).preOrderDfsTraversal().filterIsInstance<ActionLink>().single { it.text == "consent.change" }.isVisible)
      }
      // without a pending page the code cannot be sent: the field's error tooltip says so when the mouse enters it
      SwingUtilities.invokeAndWait {
        // Clearing the page while the input card is shown is what makes submitting impossible in
        // the steps below.
        model.setConsentPage(null)
        val input = UIUtil.uiTraverser(shownCard(panel)).preOrderDfsTraversal().filterIsInstance<JBTextField>().single()
        UIUtil.uiTraverser(shownCard(panel)).preOrderDfsTraversal().filterIsInstance<JButton>().single { it.text == "consent.submit" }.doClick()
        // The tooltip appears only after the mouse-entered event, so the search walks every open
        // window and not just the frame.
        input.dispatchEvent(MouseEvent(input, MouseEvent.MOUSE_ENTERED, 0L, 0, 1, 1, 0, false))
        val tips = Window.getWindows().flatMap { UIUtil.uiTraverser(it).preOrderDfsTraversal() }.filterIsInstance<JToolTip>()
        assertTrue(tips.any { it.tipText == "consent.input.unavailable" })
      }
      // the providers of the view are loaded in the background and shown below a separator
      waitFor(3_000) { UIUtil.uiTraverser(panel).preOrderDfsTraversal().any { it is SeparatorWithText } }
      // Runs only after the separator has appeared within 3000 ms; the check and the state change
      // then happen together in one event-thread task.
      SwingUtilities.invokeAndWait {
        assertEquals("label.or", UIUtil.uiTraverser(panel).preOrderDfsTraversal().filterIsInstance<SeparatorWithText>().single().caption)
        // Switching the model to Accepted makes the panel show the signed-in card, which is read
        // back in the same task.
        model.setConsentState(ConsentState.Accepted)
        assertTrue(UIUtil.uiTraverser(panel).preOrderDfsTraversal().filterIsInstance<JLabel>().any { it.text == "signed.in.title" })
        UIUtil.uiTraverser(shownCard(panel)).preOrderDfsTraversal().filterIsInstance<JButton>().single { it.text == "button.continue" }.doClick()
      }
      // Read off the event thread after invokeAndWait has returned, so the click's callback has
      // already run.
      assertTrue(closed)
    } finally {
      // Runs even when an assertion failed, so no frame outlives the test.
      SwingUtilities.invokeAndWait { frame.dispose(); panel.dispose() }
    }
  }
}
