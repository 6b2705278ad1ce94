// Stand-in for rd's StunTurnUrl: a STUN/TURN server address (scheme, host, port).
package com.jetbrains.rd.platform.codeWithMe.network.quic

data class StunTurnUrl(val scheme: String, val host: String, val port: Int) {
  override fun toString(): String = "$scheme:$host:$port"

  companion object {
    /** Reads `stun:host[:port]` (port 3478 when left out). */
    fun parse(url: String): StunTurnUrl {
      val scheme = url.substringBefore(':')
      val rest = url.substringAfter(':')
      val host = rest.substringBeforeLast(':', rest)
      val port = if (rest.contains(':')) rest.substringAfterLast(':').toInt() else 3478
      return StunTurnUrl(scheme, host, port)
    }
  }
}
