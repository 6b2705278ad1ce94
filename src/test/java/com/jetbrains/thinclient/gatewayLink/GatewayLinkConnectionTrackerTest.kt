package com.jetbrains.thinclient.gatewayLink

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.gateway.GatewayStandIn
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.LinkConnectionLoop
import com.jetbrains.thinclient.starter.ThinClientStarterArgConsumer
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The gateway hands the linked client a join link (`{"type": "connect", "url": ...}`): the link's connection tracker connects to it. */
class GatewayLinkConnectionTrackerTest {
  @Test
  fun `a join link that the gateway hands over is connected to by the link's connection tracker`() {
    loadDescriptors()
    val backend = BackendStandIn().start()
    val gateway = GatewayStandIn(onClientConnected = { listOf("""{"type": "connect", "url": "tcp://127.0.0.1:${backend.port}"}""") }).start()
    try {
      ThinClientStarterArgConsumer.EP.extensionList.single { it.argName == "gatewayLink" }.consume("=" + gateway.uri, null)
      val deadline = System.currentTimeMillis() + 10_000
      while (!(backend.acceptedClients.size == 1 && ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected)) {
        check(System.currentTimeMillis() < deadline) { "not connected: ${backend.acceptedClients}" }
        Thread.sleep(20)
      }
      assertTrue(LinkConnectionLoop.isEnabled())
    }
    finally {
      GatewayLinkHandler.current?.stop()
      gateway.stop()
      backend.stop()
    }
  }
}
