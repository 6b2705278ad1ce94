// Stand-in for the rd platform's registry of client transports and sessions (its obfuscated name is not known): one live transport per client.
package com.jetbrains.rd.platform.codeWithMe.f.U

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.f.U.f.o
import com.jetbrains.rd.platform.codeWithMe.f.t.t.S
import java.util.concurrent.ConcurrentHashMap

class SessionRegistry {
  private val transports = ConcurrentHashMap<ClientId, S>()
  private val sessions = ConcurrentHashMap<ClientId, o>()
  private val active = ConcurrentHashMap.newKeySet<o>()

  // False when the client already has a transport that is still open.
  fun registerTransport(clientId: ClientId, transport: S): Boolean {
    synchronized(transports) {
      val existing = transports[clientId]
      if (existing != null && existing !== transport && !existing.isClosed) return false
      transports[clientId] = transport
      return true
    }
  }

  // Registers the client's session.
  fun f(clientId: ClientId, session: o) {
    sessions[clientId] = session
  }

  // Marks the session connected.
  fun T(session: o) {
    active.add(session)
  }

  // Marks the session disconnected.
  fun L(session: o) {
    active.remove(session)
  }

  fun session(clientId: ClientId): o? = sessions[clientId]

  fun isActive(session: o): Boolean = session in active
}
