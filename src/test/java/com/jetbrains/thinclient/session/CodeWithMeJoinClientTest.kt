/*
 * Joins a session through a lobby twice: once with direct TCP among the advertised features, and
 * once with the relay on. Each time it checks which route reached the backend. Each join runs the
 * connection flow in a coroutine scope of its own and waits for one backend client and a Connected
 * state. It then cancels the scope and waits until the backend has no clients, so the next join
 * starts from none.
 */
package com.jetbrains.thinclient.session

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.lobby.LobbyStandIn
import com.jetbrains.rd.platform.codeWithMe.lobby.StunStandIn
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.waitFor
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * A lobby link (`<lobby URI>#session=<host link>`) joins the session through the lobby (session info, STUN, join, the
 * host reached over direct TCP or the web-socket relay), then connects to the session's host.
 */
class CodeWithMeJoinClientTest {
  /**
   * Both waits allow up to 10 000 ms. The finally block cancels the flow and waits for the
   * disconnect even when the first wait fails.
   */
  private fun join(lobby: LobbyStandIn, backend: BackendStandIn) {
    val scope = CoroutineScope(Dispatchers.Default)
    try {
      scope.launch { ConnectionFlow.instance.connect(ConnectionFlowArguments("guest", URI("${lobby.uri}#session=tcp://127.0.0.1:${backend.port}"))).proceed() }
      waitFor(10_000) { backend.connectedClients.size == 1 && ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected }
    }
    finally {
      scope.cancel()
      waitFor(10_000) { backend.connectedClients.isEmpty() }
    }
  }

  @Test
  fun `a lobby link joins the session through the lobby over direct TCP or the web-socket relay, then connects to its host`() {
    loadDescriptors()
    val backend = BackendStandIn().start()
    try {
      StunStandIn().use { stun ->
        LobbyStandIn(features = listOf("DirectTcp", "Peer2PeerQuic", "UserNames"), stunTurnServers = listOf(stun.url),
                     hostUser = "Ann <host>", hostVersion = "221.5").use { lobby ->
          join(lobby, backend)
          // With direct TCP offered, the lobby is expected to see a session-info call followed by
          // a join, and to count one direct connection.
          assertEquals(listOf("sessionInfo", "join"), lobby.calls.map { it.first })
          assertEquals(1, lobby.connectedSessions.size)
          val join = lobby.calls.single { it.first == "join" }.second
          assertTrue(join.getProperty("quicEndpoint").matches(Regex("quic://127\\.0\\.0\\.1:\\d+")), join.toString())
          assertEquals("Host", join.getProperty("meetingId"))
        }
      }
      // With the relay turned on, the session goes through the relay and the lobby records no
      // direct connection.
      LobbyStandIn(features = listOf("WsRelay", "DirectTcp"), relay = true).use { lobby ->
        join(lobby, backend)
        assertEquals(1, lobby.relayedSessions.size)
        assertEquals(emptyList<String>(), lobby.connectedSessions)
      }
    }
    finally {
      backend.stop()
    }
  }
}
