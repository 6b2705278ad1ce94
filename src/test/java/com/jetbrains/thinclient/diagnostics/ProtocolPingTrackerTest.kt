package com.jetbrains.thinclient.diagnostics

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.session.settings.ClientSettings
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The connected client pings the backend stand-in over the wire; PingStatus reports the measured round trips. */
class ProtocolPingTrackerTest {
  @Test
  fun `the ping tracker measures round trips to the backend and PingStatus reports them`() {
    loadDescriptors()
    val backend = BackendStandIn(password = "pw").start()
    backend.pingDelayMillis = 60
    ClientSettings.instance.pingInterval().set(100)
    try {
      runBlocking {
        val connection = launch(Dispatchers.Default) {
          ConnectionFlow.instance.connect(ConnectionFlowArguments("tester", URI("tcp://127.0.0.1:${backend.port}#password=pw"))).proceed()
        }
        try {
          withTimeout(20_000) {
            ConnectionManager.model.connection().state().changes().first { it == ConnectionStateKind.Connected }
            while (PingStatus.smoothenedPing().w10Ping == null) delay(50)
          }
          val ping = PingStatus.smoothenedPing()
          assertTrue(backend.pingsAnswered.get() > 0)
          assertTrue(ping.w10Ping!! >= 60.0 && ping.w10Ping!! < 2_000.0, ping.toString())
          assertTrue(ping.w30Ping!! >= 60.0, ping.toString())
          assertEquals(MetricsStatus.NORMAL, PingStatus.status().toMetricStatus())
          assertEquals(PingStatus.Companion.Status.Warning, PingStatus.status(PingStatus.Companion.SmoothenedPing(250.0, 100.0)))
        }
        finally {
          connection.cancel()
        }
      }
    }
    finally {
      ClientSettings.instance.pingInterval().set(5_000)
      backend.stop()
    }
  }
}
