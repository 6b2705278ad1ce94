// Stand-in for the rd platform's obfuscated f.U.U: a connected wire bound to a session lifetime, which ends when the wire leaves the connected state.
package com.jetbrains.rd.platform.codeWithMe.f.U

import com.jetbrains.rd.platform.codeWithMe.f.b
import com.jetbrains.rd.util.lifetime.Lifetime

class U(val wire: r, val lifetime: Lifetime) {
  init {
    wire.f().advise(lifetime) { state ->
      if (state != b.L) lifetime.terminate()
    }
  }

  // The transport under the wire.
  val transport: com.jetbrains.rd.platform.codeWithMe.f.t.t.S
    get() = wire.transport()

  // The client end of the wire.
  val client: r
    get() = wire
}
