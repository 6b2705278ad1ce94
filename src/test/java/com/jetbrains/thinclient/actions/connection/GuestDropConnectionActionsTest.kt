/*
 * Drives the four internal drop actions against one connected client and checks that each one
 * closes the current connection and that the client connects again. Each step runs the same cycle.
 * The drop is triggered, then awaitDropped waits for the connection value to change and checks
 * that the old transport is closed. Then awaitConnected waits until the backend's accepted-client
 * count reaches the next number and the state is Connected. Every reconnect is a new accepted
 * client, so the counts must run from 1 to 5 in this order.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.f.U.U
import com.jetbrains.thinclient.connect.state.ConnectionManager
import kotlin.time.Duration.Companion.milliseconds
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor

/** The four drop actions on a live connection to the backend stand-in: each drops it, and the client connects again. */
class GuestDropConnectionActionsTest {
  // as the IDE's frame gives it: the project that the connector opened for the current connection
  private fun event(action: AnAction) = AnActionEvent(
    DataContext { if (it == CommonDataKeys.PROJECT.name) ProjectManager.getInstance().openProjects.singleOrNull() else null },
    action.templatePresentation.clone(), "MainMenu")

  /**
   * Polls for up to 5 seconds until all four conditions hold at once, then returns the current
   * connection. The clients argument counts every client the backend has accepted, not only live
   * ones, so after the third drop it is 4.
   */
  private fun awaitConnected(backend: BackendStandIn, clients: Int): U {
    waitFor(5_000) {
      backend.acceptedClients.size == clients && connectionOrNull != null &&
        ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected && ProjectManager.getInstance().openProjects.size == 1
    }
    return connectionOrNull!!
  }

  /**
   * Passes once the connection value is no longer the same instance, whether it is null or a newer
   * one, within 3 seconds. After that the old transport must be closed.
   */
  private fun awaitDropped(connection: U) {
    waitFor(3_000) { connectionOrNull !== connection }
    assertTrue(connection.transport.isClosed)
  }

  @Test
  fun `drop now, drop the wire, drop after a delay and drop for a short time - each drops the live connection and it comes back`() {
    // Turns on internal mode before the client starts. The visibility checks below expect all four
    // internal actions to be visible.
    System.setProperty("idea.is.internal", "true")
    ConnectedClient().use { client ->
      val actionManager = ActionManager.getInstance()
      val drop = actionManager.getAction("GuestDropConnectionInternalAction")
      val dropWire = actionManager.getAction("GuestDropWireInternalAction")
      val dropWithDelay = actionManager.getAction("GuestDropConnectionWithDelayInternalAction")
      val dropForShortTime = actionManager.getAction("GuestDropConnectionForShortTimeInternalAction")
      val backend = client.backend
      val first = awaitConnected(backend, 1)
      // Each action must report itself visible while connected; the action's toString names the
      // one that fails.
      for (action in listOf(drop, dropWire, dropWithDelay, dropForShortTime)) {
        assertTrue(event(action).also { action.update(it) }.presentation.isVisible, action.toString())
      }

      // The plain drop is checked without waiting: its transport must already be closed when
      // actionPerformed returns.
      drop.actionPerformed(event(drop))
      assertTrue(first.transport.isClosed)
      val second = awaitConnected(backend, 2)
      assertNotSame(first, second)

      // Unlike the plain drop, the wire drop is checked through awaitDropped, so the connection is
      // allowed to change after actionPerformed returns.
      dropWire.actionPerformed(event(dropWire))
      awaitDropped(second)
      val third = awaitConnected(backend, 3)

      // Called directly instead of through the action so the delay can be chosen. The time from
      // this call to the drop must be at least 600 ms, which is 600_000_000 ns.
      var start = System.nanoTime()
      GuestDropConnectionWithDelayInternalAction.dropConnectionWithDelay(600.milliseconds)
      awaitDropped(third)
      assertTrue(System.nanoTime() - start >= 600_000_000, "dropped before the delay")
      val fourth = awaitConnected(backend, 4)

      start = System.nanoTime()
      // Disabling for 800 ms both drops the connection and holds back reconnecting. While it is
      // disabled, the delayed-drop action is hidden, and the fifth connection may come no earlier
      // than 800 ms after this call.
      GuestDropConnectionForShortTimeInternalAction.disableConnectionForSpecifiedDuration(800.milliseconds)
      awaitDropped(fourth)
      assertFalse(event(dropWithDelay).also { dropWithDelay.update(it) }.presentation.isVisible)
      awaitConnected(backend, 5)
      assertTrue(System.nanoTime() - start >= 800_000_000, "connected again while the connection was disabled")
    }
  }
}
