/*
 * Connects through the real connection flow to a password-protected backend over TCP, with the
 * ping interval lowered to 100 ms. It then waits, within 20 seconds, until the state turns
 * Connected and the backend has answered three pings. The connection runs in its own coroutine on
 * Dispatchers.Default and is cancelled once the wait ends or fails. In every case the interval is
 * set back to 5,000 ms and the backend is stopped.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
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
import org.junit.jupiter.api.Test

/** The connected client pings the backend stand-in over the wire, every ping interval. */
class ProtocolPingTrackerTest {
  @Test
  fun `the ping tracker of the connection pings the backend every ping interval`() {
    loadDescriptors()
    val backend = BackendStandIn(password = "pw").start()
    // Lowered before connecting; at 100 ms, three answered pings need about 300 ms after the
    // connection is up.
    ClientSettings.instance.pingInterval().set(100)
    try {
      runBlocking {
        val connection = launch(Dispatchers.Default) {
          // The password in the URI fragment matches the one the backend was started with.
          ConnectionFlow.instance.connect(ConnectionFlowArguments("tester", URI("tcp://127.0.0.1:${backend.port}#password=pw"))).proceed()
        }
        try {
          withTimeout(20_000) {
            ConnectionManager.model.connection().state().changes().first { it == ConnectionStateKind.Connected }
            // Polls the answered-ping count every 50 ms until it reaches 3.
            while (backend.pingsAnswered.get() < 3) delay(50)
          }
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
