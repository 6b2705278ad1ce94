// Stand-in for the rd platform's obfuscated F.H.M (the older build's name of U.f.U): C holds the connection switches, F = disable new connections, i = delay before the next one.
package com.jetbrains.rd.platform.codeWithMe.F.H

import com.jetbrains.rd.platform.codeWithMe.U.f.U
import kotlin.time.Duration

class M private constructor() {
  object C {
    @JvmStatic
    fun F(disable: Boolean) {
      U.t(disable)
    }

    @JvmStatic
    fun i(delay: Duration) {
      U.o(delay)
    }
  }
}
