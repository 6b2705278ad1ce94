// Stand-in for the rd platform's obfuscated f.U.Q: registers a client's transport; j = registered, Z = that client already has a live one.
package com.jetbrains.rd.platform.codeWithMe.f.U

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.f.t.t.S

sealed class Q {
  companion object {
    // Null when the transport is already closed.
    @JvmStatic
    fun f(clientId: ClientId, registry: SessionRegistry, transport: S): Q? {
      if (transport.isClosed) return null
      return if (registry.registerTransport(clientId, transport)) j() else Z()
    }
  }
}

class j : Q()

class Z : Q()
