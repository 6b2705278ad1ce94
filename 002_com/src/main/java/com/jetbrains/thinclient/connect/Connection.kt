package com.jetbrains.thinclient.connect

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.U.SetupInfo
import com.jetbrains.rd.platform.codeWithMe.f.g
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connect.handshake.HandshakeInfo
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/**
 * An established connection to the backend: its lifetime, protocol, set-up, the backend's certificate and handshake,
 * the wire and the ping tracker.
 */
internal class Connection(
  val lifetime: Lifetime,
  val protocol: Protocol,
  val ideaProtocol: IdeaProtocol,
  val setupInfo: SetupInfo,
  val certificate: String,
  val handshake: HandshakeInfo,
  val wire: g,
  val pingTracker: ProtocolPingTracker
) {
  override fun toString(): String = "Connection(${protocol.name}, $wire)"
}
