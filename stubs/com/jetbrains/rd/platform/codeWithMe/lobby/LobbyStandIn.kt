// Stand-in for the Code With Me lobby server and the host's direct TCP endpoint, host programs: answers the lobby client's session-info and join calls (key=value bodies) on 127.0.0.1 and accepts the session's wire.
package com.jetbrains.rd.platform.codeWithMe.lobby

import com.jetbrains.rd.platform.codeWithMe.gateway.GatewayStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.util.Properties
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The lobby offers [features] (names of the lobby model's features), [stunTurnServers] ("url user password" each) and
 * names the host by [hostUser] and [hostVersion]. Its join reply gives a new session id, the host's direct TCP endpoint
 * (a listener of this stand-in that accepts the session's wire: "SESSION id" answered "OK") and, with [relay], the
 * endpoint of a web-socket relay that answers the same hello (text messages; the web-socket server of [GatewayStandIn]).
 */
class LobbyStandIn(
  private val features: List<String> = listOf("DirectTcp"),
  private val stunTurnServers: List<String> = emptyList(),
  private val hostUser: String = "host",
  private val hostVersion: String? = null,
  relay: Boolean = false,
) : AutoCloseable {
  private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
  private val hostEndpoint = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
  private val sessions = CopyOnWriteArrayList<String>()
  private val wsRelay: GatewayStandIn? = if (relay) GatewayStandIn(answer = ::relayHello).start() else null

  /** The bodies of the calls the lobby got, in order ("sessionInfo" / "join" and what was sent). */
  val calls: MutableList<Pair<String, Properties>> = CopyOnWriteArrayList()

  /** The session ids whose wire the web-socket relay accepted. */
  val relayedSessions: MutableList<String> = CopyOnWriteArrayList()

  /** The session ids whose wire the host endpoint accepted. */
  val connectedSessions: MutableList<String> = CopyOnWriteArrayList()

  val uri: String get() = "http://127.0.0.1:${http.address.port}/lobby"

  init {
    http.createContext("/lobby/sessionInfo") { exchange ->
      val request = read(exchange, "sessionInfo")
      reply(exchange, Properties().apply {
        setProperty("hostBuild", "HOST-${request.getProperty("build")}")
        setProperty("clientUrl", "http://127.0.0.1:${http.address.port}/download/client.tar.gz")
        setProperty("jreUrl", "http://127.0.0.1:${http.address.port}/download/jre.tar.gz")
        setProperty("signatureKeyUrl", "http://127.0.0.1:${http.address.port}/download/KEYS")
        setProperty("features", features.joinToString(","))
        setProperty("stunTurnServers", stunTurnServers.joinToString(";"))
        hostVersion?.let { setProperty("hostVersion", it) }
      })
    }
    http.createContext("/lobby/join") { exchange ->
      read(exchange, "join")
      val sessionId = UUID.randomUUID().toString()
      sessions.add(sessionId)
      reply(exchange, Properties().apply {
        setProperty("sessionId", sessionId)
        setProperty("hostUser", hostUser)
        setProperty("meetingId", "meeting-$sessionId")
        setProperty("directTcp", "tcp://127.0.0.1:${hostEndpoint.localPort}")
        wsRelay?.let { setProperty("wsRelay", it.uri) }
        setProperty("wire", "tcp")
      })
    }
    http.start()
    Thread({ acceptWires() }, "Lobby stand-in host endpoint").apply { isDaemon = true }.start()
  }

  private fun acceptWires() {
    while (!hostEndpoint.isClosed) {
      val socket: Socket = try { hostEndpoint.accept() } catch (e: Exception) { return }
      Thread {
        socket.use {
          val line = BufferedReader(InputStreamReader(it.getInputStream(), StandardCharsets.UTF_8)).readLine() ?: return@Thread
          val id = helloSession(line)
          it.getOutputStream().write((if (id != null) "OK\n" else "NO\n").toByteArray(StandardCharsets.UTF_8))
          it.getOutputStream().flush()
          if (id != null) connectedSessions.add(id)
          // the session's wire stays open until the client closes it
          while (it.getInputStream().read() >= 0) {
          }
        }
      }.apply { isDaemon = true }.start()
    }
  }

  private fun relayHello(message: String): String {
    val id = helloSession(message) ?: return "NO"
    relayedSessions.add(id)
    return "OK"
  }

  // The session id of a wire's hello "SESSION id", or null when it is not one of a session the lobby gave.
  private fun helloSession(hello: String): String? =
    hello.removePrefix("SESSION ").takeIf { hello.startsWith("SESSION ") && it in sessions }

  private fun read(exchange: HttpExchange, call: String): Properties {
    val body = Properties().apply { exchange.requestBody.use { load(it) } }
    calls.add(call to body)
    return body
  }

  private fun reply(exchange: HttpExchange, body: Properties) {
    val text = StringWriter().also { body.store(it, null) }.toString().toByteArray(StandardCharsets.ISO_8859_1)
    exchange.sendResponseHeaders(200, text.size.toLong())
    exchange.responseBody.use { it.write(text) }
  }

  override fun close() {
    http.stop(0)
    hostEndpoint.close()
    wsRelay?.stop()
  }
}

/** `LobbyStandInKt`: a lobby offering direct TCP and peer-to-peer QUIC with a STUN stand-in of its own; prints the lobby's URI. */
fun main() {
  val stun = StunStandIn()
  val lobby = LobbyStandIn(features = listOf("DirectTcp", "Peer2PeerQuic", "UserNames"), stunTurnServers = listOf(stun.url))
  println("Lobby stand-in: ${lobby.uri}")
  System.out.flush()
  Thread.currentThread().join()
}
