/*
 * Runs LinkConnectionLoop's tracker loop in a coroutine and feeds it links with newConnection. The
 * first link connects to a backend. A second link moves the running connection to another backend
 * without reconnecting to the first. A link to a backend that requires a password brings up a
 * "Cannot Connect" dialog, and the loop keeps running until the user closes it. After that the
 * loop completes and reports itself as skipped.
 */
package com.jetbrains.thinclient.link

import com.intellij.util.ui.UIUtil
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.net.URI
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class LinkConnectionLoopTest {
  @Test
  fun `a new link moves the running connection to its backend, and a backend that refuses the client ends the loop after the user is told`() {
    // The test is skipped when no display is available, since the refusal dialog has to be shown.
    assumeFalse(GraphicsEnvironment.isHeadless(), "the refusal dialog needs a display (run under Xvfb, as .ci/run does)")
    loadDescriptors()
    val first = BackendStandIn().start()
    val second = BackendStandIn().start()
    // This backend is started with a password, and the link given to it later carries none.
    val refusing = BackendStandIn(password = "s3cret").start()
    // The loop runs on the default dispatcher, and the scope is cancelled in finally, so the loop
    // cannot outlive the test.
    val scope = CoroutineScope(Dispatchers.Default)
    try {
      val loop = LinkConnectionLoop("guest")
      // The job stays active for as long as the tracker loop keeps running.
      val running = scope.launch { loop.runConnectionTrackerLoop() }

      loop.newConnection(URI("tcp://127.0.0.1:${first.port}"))
      // The test waits until ConnectionManager reports the state as Connected, not only until the
      // backend has accepted the client, so the next link really arrives while the client is
      // connected.
      waitFor(10_000) { first.acceptedClients.size == 1 && ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected }

      // another link while connected: the running connection goes over to it
      loop.newConnection(URI("tcp://127.0.0.1:${second.port}"))
      waitFor(10_000) { second.acceptedClients.size == 1 }
      // The first backend accepted the client only once, so the move did not reconnect there.
      assertEquals(1, first.acceptedClients.size)
      // The loop reports itself enabled while it is running.
      assertTrue(LinkConnectionLoop.isEnabled())

      // a backend that rejects the client (no password in the link): the user is told, then the loop ends
      loop.newConnection(URI("tcp://127.0.0.1:${refusing.port}"))
      var dialog: JDialog? = null
      // Polls the open windows for a showing dialog titled "Cannot Connect" and keeps a reference
      // to it.
      waitFor(10_000) { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing && it.title == "Cannot Connect" }.also { dialog = it } != null }
      // The dialog's labels contain exactly one text: the refusal message.
      assertEquals(listOf("The host refused the connection: another controller is connected to it."),
                   UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<JLabel>().map { it.text })
      // While the dialog is open, the loop has not ended yet.
      assertTrue(running.isActive)
      SwingUtilities.invokeAndWait { (dialog as DialogWrapper).close(DialogWrapper.OK_EXIT_CODE) }
      // The loop completes only after the dialog is closed.
      waitFor(10_000) { running.isCompleted }
      assertTrue(LinkConnectionLoop.isSkipped())
      // The refusing backend never accepted the client.
      assertEquals(0, refusing.acceptedClients.size)
    }
    finally {
      scope.cancel()
      first.stop()
      second.stop()
      refusing.stop()
    }
  }
}
