/*
 * Exercises the single registered UI-change delegate. It first runs with no backend, where the
 * change callback runs at once. It then runs inside a test session whose backend-restart signal is
 * recorded. With a display, the restart dialog is answered on the event thread, and the order
 * restart-then-callback is checked. Either way the enable action then runs with the dialog turned
 * off, and the earlier New UI value is restored before the session's lifetime ends.
 */
package com.jetbrains.thinclient.settings

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.AbstractButton
import javax.swing.JCheckBox
import javax.swing.JDialog
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExperimentalUIJetBrainsClientDelegateImplTest {
  @Test
  fun `a UI change is applied at once when not connected, and after the backend is asked to restart when connected, also from the New UI actions`() {
    loadDescriptors()
    val delegate = ExperimentalUI.JetBrainsClientDelegate.EP_NAME.extensionList.single()
    val events = CopyOnWriteArrayList<String>()
    // Saved so the finally block can put the New UI override back as it was.
    val wasNewUi = ExperimentalUI.isNewUI()

    // not connected: applied locally, nothing to restart
    delegate.changeUi(true) { events.add("local $it") }
    assertEquals(listOf("local true"), events)
    events.clear()

    // connected to a backend
    val testSession = FrontendTestSession()
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    try {
      protocol.codeWithMeUnattendedHostControlModel.backendShouldRestart.advise(lifetime) { events.add("restart") }
      val manager = RestartOnUiChangeManager.getInstance()
      // The dialog step needs a display, so it is skipped in a headless environment.
      if (!GraphicsEnvironment.isHeadless()) {
        // the user is asked first; "Yes" with "do not ask again" restarts and asks no more
        delegate.changeUi(false) { events.add("local $it") }
        var dialog: JDialog? = null
        waitFor { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing && it.title == "Restart to Change the UI" }.also { dialog = it } != null }
        SwingUtilities.invokeAndWait {
          // The dialog is expected to hold exactly one checkbox, the do-not-ask option, and
          // exactly one button labelled Yes. `single` fails the test otherwise.
          UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<JCheckBox>().single().isSelected = true
          UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<AbstractButton>().single { it.text == "Yes" }.doClick()
        }
        waitFor { events.size == 2 }
        assertEquals(listOf("restart", "local false"), events)
        assertFalse(manager.getShowRestartDialogOption())
        events.clear()
      }
      // "Enable New UI" from the ActionManager reaches the delegate: the backend is asked to restart, then the UI changes
      manager.setShowRestartDialog(false)
      NewUiValue.overrideNewUiForOneRemDevSession(false)
      val enable = ActionManager.getInstance().getAction("ThinClient.EnableNewUi")
      // The data context answers null for every key, so the action runs without a project.
      enable.actionPerformed(AnActionEvent(DataContext { null }, enable.templatePresentation.clone(), "MainMenu"))
      assertEquals(listOf("restart"), events)
      assertTrue(ExperimentalUI.isNewUI())
    }
    finally {
      NewUiValue.overrideNewUiForOneRemDevSession(wasNewUi)
      lifetime.terminate()
    }
  }
}
