package com.jetbrains.thinclient.session

import com.intellij.idea.loadDescriptors
import com.jetbrains.codeWithMe.B.BB
import com.jetbrains.codeWithMe.B.W
import com.jetbrains.rd.platform.codeWithMe.lobby.LobbyStandIn
import com.jetbrains.rd.platform.codeWithMe.lobby.StunStandIn
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Joining a Code With Me session through the lobby: session info, STUN, join, then the host reached over direct TCP or through the web-socket relay. */
class CodeWithMeJoinClientTest {
  @Test
  fun `the lobby's join reply leads the session's wire to the host over direct TCP or the web-socket relay`() {
    loadDescriptors()
    StunStandIn().use { stun ->
      LobbyStandIn(features = listOf("DirectTcp", "Peer2PeerQuic", "UserNames"), stunTurnServers = listOf(stun.url),
                   hostUser = "Ann <host>", hostVersion = "221.5").use { lobby ->
        val client = CodeWithMeJoinClient(URI(lobby.uri))
        assertTrue(client.B().clientUrl!!.endsWith("/download/client.tar.gz"))

        val lifetime = LifetimeDefinition()
        var response: W? = null
        var tokens: Pair<BB, BB>? = null
        val result = runBlocking { client.B(URI("tcp://host.test"), lifetime, { response = it }, { a, b -> tokens = a to b }) }

        assertEquals("DirectTcp", result.connection)
        assertEquals(listOf(response!!.Z()), lobby.connectedSessions)
        assertEquals("Ann host", response!!.hostUser.A())
        val join = lobby.calls.single { it.first == "join" }.second
        assertTrue(join.getProperty("quicEndpoint").startsWith("quic://127.0.0.1"), join.toString())
        assertEquals("Host", join.getProperty("meetingId"))
        assertTrue(join.getProperty("userName").isNotEmpty())

        result.wire.credentials.provide()
        assertEquals("meeting-${response!!.Z()}", tokens!!.second.A())
        lifetime.terminate()
      }
    }
    LobbyStandIn(features = listOf("WsRelay", "DirectTcp"), relay = true).use { lobby ->
      val lifetime = LifetimeDefinition()
      var sessionId: String? = null
      val result = runBlocking { CodeWithMeJoinClient(URI(lobby.uri)).B(URI("tcp://host.test"), lifetime, { sessionId = it.Z() }, { _, _ -> }) }
      assertEquals("WsRelay", result.connection)
      assertEquals(listOf(sessionId), lobby.relayedSessions)
      assertEquals(emptyList<String>(), lobby.connectedSessions)
      lifetime.terminate()
    }
  }
}
