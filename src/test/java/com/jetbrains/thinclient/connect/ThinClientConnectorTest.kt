/*
 * Covers two paths of the connector. The first test checks that the project session of a connected
 * client belongs to the frontend app session, and that the project is closed once the client is
 * closed. The second checks that connecting to a backend started with a PIN first shows a yes/no
 * dialog naming that PIN. In that test a daemon thread watches for the dialog, records its message
 * and answers Yes on the event thread, while ConnectedClient waits for the connection.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.frontendAppSessionOrNull
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.JDialog
import javax.swing.JOptionPane
import javax.swing.SwingUtilities
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientConnectorTest {
  @Test
  fun `once connected the project of the client's session is open, and it closes when the connection ends`() {
    val client = ConnectedClient()
    val project = client.project
    client.use {
      val session = frontendAppSessionOrNull!!
      assertEquals(session, (project.service<ClientSessionsManager>().getSession(session.clientId) as ClientProjectSession).appSession)
    }
    // Checked after use has closed the client, so the connection has ended by this point.
    assertFalse(project in ProjectManager.getInstance().openProjects)
  }

  @Test
  fun `a link without the PIN connects once the user confirms the PIN that the host shows`() {
    // Needs a real display, because the confirmation is a Swing dialog.
    assumeFalse(GraphicsEnvironment.isHeadless())
    val asked = CompletableFuture<String>()
    thread(isDaemon = true) {
      waitFor(10_000) { Window.getWindows().any { it is JDialog && it.isShowing } }
      // Expects exactly one showing dialog whose content pane holds one JOptionPane; single throws
      // if there are more.
      val pane = Window.getWindows().filterIsInstance<JDialog>().single { it.isShowing }.contentPane.components.filterIsInstance<JOptionPane>().single()
      asked.complete(pane.message.toString())
      // Setting the pane's value on the event thread answers the dialog as a click on Yes would.
      SwingUtilities.invokeLater { pane.value = JOptionPane.YES_OPTION }
    }
    ConnectedClient(BackendStandIn(pin = "123456").start()).use {
      // The message must arrive within 1 second and name the PIN that BackendStandIn was started
      // with.
      assertEquals("Does the host show the PIN 123456?", asked.get(1, TimeUnit.SECONDS))
    }
  }
}
