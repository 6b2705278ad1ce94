package com.jetbrains.thinclient.connect

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.U.SetupInfo
import com.jetbrains.rd.platform.codeWithMe.U.x
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connect.errors.ConnectionFailedException
import com.jetbrains.thinclient.session.CodeWithMeJoinClient
import java.net.URI

/**
 * Turns the join link into the connection target: the link's host and port (a link without them cannot be joined).
 * A lobby link, the lobby server's URI with the session (the host's link) in its fragment (`#session=tcp://host:port`),
 * first joins that session through the lobby ([CodeWithMeJoinClient]); the target is then the session's host.
 */
internal object ConnectionInfoResolver {
  private val logger = Logger.getInstance(ConnectionInfoResolver::class.java)

  suspend fun resolve(lifetime: Lifetime, connectionInfo: ConnectionInfo, progressWindow: ConnectionProgressWindow): x {
    val session = connectionInfo.parameter("session")?.let(::URI)
    val url = if (session == null) connectionInfo.url else join(lifetime, connectionInfo.url, session, progressWindow)
    val host = url.host
    if (host.isNullOrEmpty() || url.port < 0) {
      throw ConnectionFailedException("The link $url names no host and port to connect to")
    }
    progressWindow.setText("Connecting to $host:${url.port}")
    return x(SetupInfo(host, url.port))
  }

  private suspend fun join(lifetime: Lifetime, link: URI, session: URI, progressWindow: ConnectionProgressWindow): URI {
    val lobby = URI(link.scheme, link.schemeSpecificPart, null)
    progressWindow.setText("Joining the session through the lobby $lobby")
    val joined = CodeWithMeJoinClient(lobby).B(session, lifetime, {}, { _, _ -> })
    logger.info("Joined the session $session through the lobby $lobby: $joined")
    return session
  }
}
