@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rdclient.client.createAppSession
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
    val lifetime = Lifetime().createNested()
    val protocol = Protocol("display-test", Serializers(), Identities(IdKind.Client), ImmediateScheduler, NoWire, lifetime)
    val appSession = createAppSession(ClientId("display-test"), ApplicationManager.getApplication() as ApplicationImpl, protocol)
    application.service<ClientSessionsManager>().registerSession(lifetime.createNestedDisposable(), appSession)
    val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
    try {
      val model = protocol.codeWithMeUnattendedHostControlModel
      val session = RemoteControlSession()
      model.remoteControlSession.set(session)
      waitFor { session.graphicsDevices.value.isNotEmpty() }

      session.graphicsDevices.set(emptyList())
      environment.displayChanged()
      waitFor { session.graphicsDevices.value.isNotEmpty() }

      // the session ends: display changes are no longer sent to it
      model.remoteControlSession.set(null)
      session.graphicsDevices.set(emptyList())
      environment.displayChanged()
      Thread.sleep(200)
      SwingUtilities.invokeAndWait {}
      assertTrue(session.graphicsDevices.value.isEmpty())
    }
    finally {
      lifetime.terminate()
    }
  }

  private fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 4_000
    while (!condition()) {
      check(System.currentTimeMillis() < deadline) { "timed out" }
      Thread.sleep(20)
    }
  }

  private object ImmediateScheduler : IScheduler {
    override fun queue(action: () -> Unit) = action()

    override val isActive: Boolean = true
  }

  private object NoWire : IWire {
    override val connected: IPropertyView<Boolean> = Property(true)
  }
}
