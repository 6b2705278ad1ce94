// Stand-in for the IDE platform's BuiltInServerManager: the port of the IDE's built-in web server (the stand-in's server listens on a free port of 127.0.0.1 and serves nothing).
package org.jetbrains.ide

import java.net.InetAddress
import java.net.ServerSocket

abstract class BuiltInServerManager {
  abstract val port: Int

  companion object {
    private val instance = object : BuiltInServerManager() {
      private val server by lazy { ServerSocket(0, 50, InetAddress.getLoopbackAddress()) }

      override val port: Int
        get() = server.localPort
    }

    @JvmStatic
    fun getInstance(): BuiltInServerManager = instance
  }
}
