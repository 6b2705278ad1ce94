/*
 * Checks that the client reports its screens to the remote-control session again whenever
 * SunGraphicsEnvironment announces a display change, and stops once the session is removed from
 * the model. The test empties graphicsDevices, fires displayChanged directly and waits for the
 * list to fill again. After the session ends it does the same and expects the list to stay empty.
 * The file-level suppression permits the sun.java2d import.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test
import sun.java2d.SunGraphicsEnvironment

class UnattendedHostDisplayChangeTest {
  @Test
  fun `the client's screens are sent again when the displays change, until the remote-control session ends`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "display changes need a display (run under Xvfb, as .ci/run does)")
    loadDescriptors()
    val testSession = FrontendTestSession(ClientId("display-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    // The cast gives access to displayChanged, which is not part of the public GraphicsEnvironment
    // API.
    val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
    try {
      val model = protocol.codeWithMeUnattendedHostControlModel
      val session = RemoteControlSession()
      model.remoteControlSession.set(session)
      waitFor { session.graphicsDevices.value.isNotEmpty() }

      // Emptying the list first makes a refill visible as proof that a new report was sent.
      session.graphicsDevices.set(emptyList())
      environment.displayChanged()
      waitFor { session.graphicsDevices.value.isNotEmpty() }

      // the session ends: display changes are no longer sent to it
      model.remoteControlSession.set(null)
      session.graphicsDevices.set(emptyList())
      environment.displayChanged()
      // The absence of a report cannot be polled for, so a fixed pause and an event-queue flush
      // give a late report time to arrive before the check.
      Thread.sleep(200)
      SwingUtilities.invokeAndWait {}
      assertTrue(session.graphicsDevices.value.isEmpty())
    }
    finally {
      lifetime.terminate()
    }
  }
}
