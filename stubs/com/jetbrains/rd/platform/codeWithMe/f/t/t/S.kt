// Stand-in for the rd platform's obfuscated transport f.t.t.S: an open TCP connection with its streams.
package com.jetbrains.rd.platform.codeWithMe.f.t.t

import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket

class S(val name: String, private val socket: Socket) {
  val input: DataInputStream = DataInputStream(socket.getInputStream().buffered())
  val output: DataOutputStream = DataOutputStream(socket.getOutputStream().buffered())

  val isClosed: Boolean
    get() = socket.isClosed

  // The transport's endpoint (itself here).
  fun f(): S = this

  // Closes the connection.
  fun T() {
    runCatching { socket.close() }
  }

  override fun toString(): String = name

  // Closes the connection (as T()).
  fun close() {
    T()
  }
}
