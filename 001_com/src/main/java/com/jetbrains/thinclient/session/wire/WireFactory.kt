package com.jetbrains.thinclient.session.wire

import com.jetbrains.rd.platform.codeWithMe.A.B.l.B
import com.jetbrains.thinclient.session.errors.WireCreationException
import java.net.URI

/**
 * Makes the wire of a joined session; the connection routes then bind it to the host.
 */
internal object WireFactory {
  fun createWire(uri: URI, sessionId: String): B {
    if (sessionId.isBlank()) {
      throw WireCreationException("No session id for $uri")
    }
    return B(uri, sessionId)
  }
}
