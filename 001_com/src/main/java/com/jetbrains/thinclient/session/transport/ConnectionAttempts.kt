/*
 * Records every route tried to reach a joined session's host, and every route that bound the wire,
 * so result() can name the first route that connected or throw SessionJoinException listing all
 * routes tried. The two QUIC routes record their attempt and log when QUIC or the endpoint they
 * need is missing. The web-socket and TCP routes try their endpoints in order on the IO
 * dispatcher. Each stops at the first endpoint that binds, or as soon as the wire is already
 * connected or the lifetime has ended, so a route called after a successful one tries nothing.
 */
package com.jetbrains.thinclient.session.transport

import com.jetbrains.codeWithMe.B.BB
import com.jetbrains.rd.platform.codeWithMe.A.B.l.B
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicConnectionInfo
import com.jetbrains.rd.platform.codeWithMe.network.quic.Quiche
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.session.SessionLog
import com.jetbrains.thinclient.session.errors.SessionJoinException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The routes tried to reach the host of a joined session (peer-to-peer QUIC, TURN relay, web-socket relay, direct TCP).
 * Each route that reaches the host binds the session's wire; [result] tells which did.
 */
internal class ConnectionAttempts {
  private val log = SessionLog.getLogger()
  /**
   * Route names in call order, failed ones included; only read for the exception message of
   * result().
   */
  private val attempts = CopyOnWriteArrayList<String>()
  /**
   * Routes that bound the wire; it is added to from the IO dispatcher, so a copy-on-write list is
   * used.
   */
  private val connected = CopyOnWriteArrayList<String>()

  fun connectP2pQuic(lifetime: Lifetime, connectionInfo: QuicConnectionInfo?, hostEndpoint: String?, wire: B) {
    attempts.add(P2P_QUIC)
    if (!Quiche.isAvailable() || connectionInfo == null || hostEndpoint == null) {
      log.info("$P2P_QUIC: QUIC is not available (host endpoint $hostEndpoint)")
    }
  }

  fun connectTurnRelay(lifetime: Lifetime, relay: String?, clientEndpoint: String?, wire: B) {
    attempts.add(TURN_RELAY_QUIC)
    if (!Quiche.isAvailable() || relay == null) {
      log.info("$TURN_RELAY_QUIC: QUIC is not available (relay $relay, client endpoint $clientEndpoint)")
    }
  }

  suspend fun connectWsRelay(lifetime: Lifetime, relay: BB?, wire: B) {
    attempts.add(WS_RELAY)
    withContext(Dispatchers.IO) {
      // A null relay gives no endpoints: the route is recorded but nothing is tried.
      for (endpoint in relay ?: emptyList()) {
        // Checked before each endpoint, so a wire already connected by an earlier route or
        // endpoint ends the loop.
        if (!lifetime.alive || wire.isConnected) break
        try {
          if (wire.bindWebSocket(WS_RELAY, URI(endpoint.A()))) {
            // Closes the wire when the session's lifetime ends; this is registered only for the
            // endpoint that bound it.
            lifetime.onTermination { wire.close() }
            connected.add(WS_RELAY)
            log.info("$WS_RELAY: connected through ${endpoint.A()} (meeting ${relay?.A()})")
            break
          }
          log.info("$WS_RELAY: ${endpoint.A()} did not accept the session")
        }
        catch (e: Exception) {
          // Any exception, including a malformed endpoint URI, is logged, and the next endpoint is
          // tried.
          log.info("$WS_RELAY: ${endpoint.A()} cannot be reached: $e")
        }
      }
    }
  }

  suspend fun connectDirectTcp(lifetime: Lifetime, endpoints: List<URI>, wire: B) {
    attempts.add(DIRECT_TCP)
    withContext(Dispatchers.IO) {
      for (endpoint in endpoints) {
        if (!lifetime.alive || wire.isConnected) break
        // A fresh socket for each endpoint; it is closed when it does not bind, and left open for
        // the wire when it does.
        val socket = Socket()
        try {
          // Waits at most CONNECT_TIMEOUT_MS per endpoint, so three unreachable endpoints can take
          // about 15 s in all.
          socket.connect(InetSocketAddress(endpoint.host, endpoint.port), CONNECT_TIMEOUT_MS)
          if (wire.bind(DIRECT_TCP, socket)) {
            lifetime.onTermination { wire.close() }
            connected.add(DIRECT_TCP)
            log.info("$DIRECT_TCP: connected to $endpoint")
            break
          }
          log.info("$DIRECT_TCP: $endpoint did not accept the session")
          socket.close()
        }
        catch (e: IOException) {
          // Only IOException is caught here; other exceptions propagate to the caller.
          log.info("$DIRECT_TCP: $endpoint cannot be reached: ${e.message}")
          socket.close()
        }
      }
    }
  }

  /** The route that reached the host. */
  fun result(): String = connected.firstOrNull()
    ?: throw SessionJoinException("No route reached the host (tried: ${attempts.joinToString()})")

  private companion object {
    const val P2P_QUIC = "Peer2PeerQuic"
    const val TURN_RELAY_QUIC = "TurnRelayQuic"
    const val WS_RELAY = "WsRelay"
    const val DIRECT_TCP = "DirectTcp"
    const val CONNECT_TIMEOUT_MS = 5000
  }
}
