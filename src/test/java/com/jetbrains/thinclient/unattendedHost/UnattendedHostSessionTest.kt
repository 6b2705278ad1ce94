/*
 * Walks the unattended-host session through one connected client. The host extension found among
 * the protocol extensions opens its session as soon as the control model is read. Given a
 * RemoteControlSession, it reports one graphics device for each local screen and the current
 * theme. An openUrl from the backend raises an Open Link dialog whose checkbox makes the domain
 * trusted in the settings. The project's status bar also gets the connection and write-lock
 * widgets. Closing the client ends the host's session, which is checked after the try.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.ConnectedClient
import com.intellij.openapi.wm.WindowManager
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import com.jetbrains.thinclient.session.ThinClientStatusWidgetFactory
import com.jetbrains.thinclient.waitFor
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import java.awt.GraphicsEnvironment
import java.awt.Window
import javax.swing.AbstractButton
import javax.swing.JCheckBox
import javax.swing.JDialog
import javax.swing.SwingUtilities
import javax.swing.UIManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class UnattendedHostSessionTest {
  @Test
  fun `the unattended host's session gets the client's screens, asks before opening a link of an untrusted domain, and the status bar gets its widgets on project open`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the confirmation dialog needs a display (run under Xvfb, as .ci/run does)")
    val client = ConnectedClient()
    // single() fails unless exactly one host of this type is registered.
    val host = ProtocolExtListener.EP_NAME.extensionList.filterIsInstance<ThinClientUnattendedHostControlHost>().single()
    try {
      // the backend creates its control model: the client's session opens
      val model = client.protocol.codeWithMeUnattendedHostControlModel
      // Checked at once, without waiting: the session must be open as soon as the model has been
      // read.
      assertNotNull(host.sessionProperty.value)

      // a remote-control session starts: the client's screens are reported
      val remoteControl = RemoteControlSession()
      model.remoteControlSession.set(remoteControl)
      val screens = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices
      // Waits until the number of devices matches the number of local screens. Only the first
      // device's size is then compared with the first screen's bounds.
      waitFor(10_000) { remoteControl.graphicsDevices.value.size == screens.size }
      val reported = remoteControl.graphicsDevices.value.first()
      assertEquals(screens[0].defaultConfiguration.bounds.width, reported.width)
      assertEquals(screens[0].defaultConfiguration.bounds.height, reported.height)
      // and the client's theme with its default font
      val theme = remoteControl.currentTheme.value!!
      assertEquals(UIManager.getLookAndFeelDefaults().getFont("Label.font").size, theme.defaultFontSize)
      assertEquals(UIManager.getLookAndFeel().name, theme.name)

      // the host asks to open a link of an untrusted domain: the user is asked; "do not ask again" trusts the domain
      val domains = TrustedDomainsSettings.getInstance()
      // The domain starts out untrusted, so the check at the end shows that the dialog changed it.
      assertFalse(domains.isTrusted("docs.example.com"))
      remoteControl.openUrl.fire("https://docs.example.com/guide")
      var dialog: JDialog? = null
      waitFor(10_000) { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing && it.title == "Open Link" }.also { dialog = it } != null }
      SwingUtilities.invokeAndWait {
        // Runs on the event thread because Swing components are read and clicked there; single()
        // requires exactly one checkbox.
        val box = UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<JCheckBox>().single()
        assertEquals("Do not ask again for docs.example.com", box.text)
        box.isSelected = true
        // The checkbox is set before No is clicked, and the domain is still expected to be trusted
        // below.
        UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<AbstractButton>().single { it.text == "No" }.doClick()
      }
      // The dialog must be gone before the event queue is flushed.
      waitFor(10_000) { !dialog!!.isShowing }
      SwingUtilities.invokeAndWait {} // the answer is handled on the event thread after the dialog closes
      assertTrue(domains.isTrusted("docs.example.com"))

      // the backend's project is open: its status bar gets the connection and write-lock widgets
      val statusBar = WindowManager.getInstance().getStatusBar(client.project)!!
      // The write-lock widget is checked without waiting once the connection widget is present.
      waitFor(pumpEdt = true) { statusBar.getWidget(ThinClientStatusWidgetFactory.ID) != null }
      assertNotNull(statusBar.getWidget(ThinClientWriteLocksIndicatorFactory.ID))
    }
    finally {
      // Closing in finally releases the client even when an assertion fails, and it is what ends
      // the host's session.
      client.close()
    }
    // After close, the host's session property must be null.
    assertNull(host.sessionProperty.value)
  }
}
