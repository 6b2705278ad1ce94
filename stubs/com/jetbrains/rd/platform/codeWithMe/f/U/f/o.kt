// Stand-in for the rd platform's obfuscated f.U.f.o: a client session over a connected wire.
package com.jetbrains.rd.platform.codeWithMe.f.U.f

import com.jetbrains.rd.platform.codeWithMe.f.U.U

class o(val connection: U) {
  override fun toString(): String = "Session(${connection.wire})"
}
