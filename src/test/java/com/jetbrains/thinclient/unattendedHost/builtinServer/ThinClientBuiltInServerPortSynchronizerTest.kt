package com.jetbrains.thinclient.unattendedHost.builtinServer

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
import org.jetbrains.ide.BuiltInServerManager
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientBuiltInServerPortSynchronizerTest {
  @Test
  fun `the unattended host's remote-control session is told the port of the client's built-in server, withdrawn when the session ends`() {
    loadDescriptors() // the application starts: the synchronizer waits for the unattended host's session
    val lifetime = Lifetime().createNested()
    val protocol = Protocol("builtin-server-test", Serializers(), Identities(IdKind.Client), ImmediateScheduler, NoWire, lifetime)
    val appSession = createAppSession(ClientId("builtin-server-test"), ApplicationManager.getApplication() as ApplicationImpl, protocol)
    application.service<ClientSessionsManager>().registerSession(lifetime.createNestedDisposable(), appSession)
    try {
      val model = protocol.codeWithMeUnattendedHostControlModel
      val first = RemoteControlSession()
      model.remoteControlSession.set(first)
      waitFor { first.clientBuiltInServerPort.value == BuiltInServerManager.getInstance().port }

      // the session ends: the port is withdrawn; the next session is told it again
      val second = RemoteControlSession()
      model.remoteControlSession.set(second)
      assertNull(first.clientBuiltInServerPort.value)
      waitFor { second.clientBuiltInServerPort.value == BuiltInServerManager.getInstance().port }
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
