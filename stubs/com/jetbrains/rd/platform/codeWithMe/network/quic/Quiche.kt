// Stand-in for rd's Quiche (the native QUIC library): not available here, so the QUIC routes are not offered.
package com.jetbrains.rd.platform.codeWithMe.network.quic

object Quiche {
  fun isAvailable(): Boolean = false
}
