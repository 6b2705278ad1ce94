// Stand-in for rd's QuicConnectionInfo: the client's UDP socket and its public (STUN-mapped) address for a QUIC connection.
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.InetSocketAddress

class QuicConnectionInfo(
  val lifetime: LifetimeDefinition,
  val address: InetSocketAddress,
  val quicEndpoint: String,
  val socket: DatagramSocketWrapper,
)
