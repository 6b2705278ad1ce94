package com.jetbrains.thinclient.termination

import com.intellij.idea.loadDescriptors
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.B.e
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.session.TerminationActionHost
import com.jetbrains.thinclient.session.TerminationRemoteHost
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.Window
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

/**
 * The registered guest termination customizers of the remote side's request and of the active session's action:
 * each gives the action that its host fires, and the remote side's action shows why the session ended (in-process: no
 * session runs, so nothing ends the client).
 */
class GuestTerminationCustomizersTest {
  @Test
  fun `a termination request and the session's termination action become the customizers' actions`() = runBlocking {
    loadDescriptors()
    // A live session's termination watcher would end this JVM on these signals.
    assumeFalse(ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected)
    val customizers = TerminationCustomizerPoint.extensionPoint.extensionList
    val requested = async(start = CoroutineStart.UNDISPATCHED) {
      customizers.filterIsInstance<LineBreakpointTerminationCustomizer>().single().getTerminationActionSuspending()
    }
    val acted = async(start = CoroutineStart.UNDISPATCHED) {
      customizers.filterIsInstance<SignalTerminationCustomizer>().single().getTerminationActionSuspending()
    }
    TerminationRemoteHost.instance.model().terminationRequested().fire(e(GuestTerminationReason.KICKED_BY_HOST, "Removed by Alice"))
    val action = DefaultTerminationAction()
    TerminationActionHost.active.session().terminationAction().fire(action)
    withTimeout(5_000) {
      assertEquals("Removed by Alice", requested.await().message)
      assertSame(action, acted.await())
    }
    // With a display, the requested action tells in a dialog why the session ended.
    if (!GraphicsEnvironment.isHeadless()) {
      requested.await().runAfterTermination()
      var dialog: JDialog? = null
      waitFor(5_000) { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing && it.title == "Session Ended" }.also { dialog = it } != null }
      assertTrue(UIUtil.uiTraverser(dialog!!).preOrderDfsTraversal().filterIsInstance<JLabel>().any { it.text == "Session ended: removed by the host" })
      SwingUtilities.invokeAndWait { dialog!!.dispose() }
    }
  }
}
