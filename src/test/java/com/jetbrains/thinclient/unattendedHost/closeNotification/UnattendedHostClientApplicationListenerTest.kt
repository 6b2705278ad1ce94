/*
 * Checks the exit question that the backend attaches through gatewayExitCustomization. Publishing
 * appClosing on the application bus shows a dialog with the given title and text. The user's
 * answer, with do not ask again checked, is sent on clientExitChoice as a dialog exit code. A
 * second appClosing sends the same code without asking, because the answer was remembered.
 */
package com.jetbrains.thinclient.unattendedHost.closeNotification

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.codeWithMe.ClientId
import com.intellij.ide.AppLifecycleListener
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.ide.model.GatewayExitCustomizationInfo
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.AbstractButton
import javax.swing.JCheckBox
import javax.swing.JDialog
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class UnattendedHostClientApplicationListenerTest {
  @Test
  fun `closing the client asks the backend's question once and then sends the remembered answer`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the exit dialog needs a display (run under Xvfb, as .ci/run does)")
    loadDescriptors()
    val testSession = FrontendTestSession(ClientId("close-notification-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    try {
      val model = protocol.codeWithMeUnattendedHostControlModel
      // The second argument is the dialog title looked for below, and the third is the question
      // shown.
      model.gatewayExitCustomization.set(GatewayExitCustomizationInfo("close.notification.test", "Close Backend", "Stop the backend too?"))
      val answers = CopyOnWriteArrayList<Int>()
      // Collected in a thread-safe list, because the answer may be sent from a thread other than
      // the test thread.
      model.clientExitChoice.advise(lifetime) { answers.add(it) }

      // the client closes: the backend's question is asked; the user says yes and checks "do not ask again"
      val closing = Thread { application.messageBus.syncPublisher(AppLifecycleListener.TOPIC).appClosing() }.apply { start() }
      var dialog: JDialog? = null
      waitFor(10_000) { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing && it.title == "Close Backend" }.also { dialog = it } != null }
      SwingUtilities.invokeAndWait {
        UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<JCheckBox>().single().isSelected = true
        // Yes maps to DialogWrapper.OK_EXIT_CODE, the value expected in the answers.
        UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<AbstractButton>().single { it.text == "Yes" }.doClick()
      }
      // Waits up to ten seconds for the closing call to return after the click.
      closing.join(10_000)
      assertEquals(listOf(DialogWrapper.OK_EXIT_CODE), answers)

      // the next time the remembered answer is sent without a dialog
      application.messageBus.syncPublisher(AppLifecycleListener.TOPIC).appClosing()
      assertEquals(listOf(DialogWrapper.OK_EXIT_CODE, DialogWrapper.OK_EXIT_CODE), answers)
    }
    finally {
      lifetime.terminate()
    }
  }
}
