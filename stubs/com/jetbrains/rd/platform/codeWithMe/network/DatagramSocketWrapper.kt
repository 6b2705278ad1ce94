// Stand-in for rd's DatagramSocketWrapper: a UDP socket on a free local port, closed when its lifetime ends.
package com.jetbrains.rd.platform.codeWithMe.network

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.DatagramSocket

class DatagramSocketWrapper(lifetime: Lifetime) {
  val socket: DatagramSocket = DatagramSocket()

  init {
    lifetime.onTermination { socket.close() }
  }
}
