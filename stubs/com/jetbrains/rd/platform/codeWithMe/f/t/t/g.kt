// Stand-in for the rd platform's obfuscated transport factory f.t.t.g: opens a plain TCP connection to the set-up's host and port.
package com.jetbrains.rd.platform.codeWithMe.f.t.t

import com.jetbrains.rd.platform.codeWithMe.U.SetupInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket

class g(private val lifetime: Lifetime) {
  @Volatile
  private var target: SetupInfo? = null

  // Sets where to connect.
  fun f(setupInfo: SetupInfo) {
    target = setupInfo
  }

  // Connects; the connection is closed when either lifetime ends. Throws (an IOException) when the host cannot be reached.
  suspend fun f(connectionLifetime: Lifetime): S {
    val setup = target ?: throw IllegalStateException("transport target is not set")
    // held back while the connection is disabled (com.jetbrains.rd.platform.codeWithMe.U.f.U)
    com.jetbrains.rd.platform.codeWithMe.U.f.U.awaitConnectionAllowed()
    val socket = withContext(Dispatchers.IO) {
      Socket().also {
        try {
          it.connect(InetSocketAddress(setup.host, setup.port), CONNECT_TIMEOUT_MS)
          it.tcpNoDelay = true
        }
        catch (e: Throwable) {
          it.close()
          throw e
        }
      }
    }
    val transport = S("tcp://${setup.host}:${setup.port}", socket)
    lifetime.onTermination { transport.T() }
    connectionLifetime.onTermination { transport.T() }
    return transport
  }

  private companion object {
    const val CONNECT_TIMEOUT_MS = 5000
  }
}
