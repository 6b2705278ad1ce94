// Stand-in for rd's CwmStunUtil: picks the plain STUN servers (stun: URLs without credentials) of the lobby's list.
package com.jetbrains.rd.platform.codeWithMe.network

import com.jetbrains.codeWithMe.B.BR
import com.jetbrains.rd.platform.codeWithMe.network.quic.StunTurnUrl

object CwmStunUtil {
  fun filterSimpleStunServers(servers: List<BR>): List<StunTurnUrl> =
    servers.filter { it.A().startsWith("stun:") && it.B().isNullOrEmpty() }.map { StunTurnUrl.parse(it.A()) }
}
