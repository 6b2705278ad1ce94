// Stand-in for rd's obfuscated join result `G`: the prepared wire and what the connection attempts gave.
package com.jetbrains.rd.platform.codeWithMe.B

class G(val wire: f, val connection: Any?) {
  override fun toString(): String = "ConnectionResult($wire, $connection)"
}
