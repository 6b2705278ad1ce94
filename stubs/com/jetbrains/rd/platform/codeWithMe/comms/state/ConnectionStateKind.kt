// Stand-in for the rd platform's ConnectionStateKind: the states of the client's connection to the backend.
package com.jetbrains.rd.platform.codeWithMe.comms.state

sealed class ConnectionStateKind {
  object Connecting : ConnectionStateKind() {
    override fun toString(): String = "Connecting"
  }

  object Connected : ConnectionStateKind() {
    override fun toString(): String = "Connected"
  }

  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind() {
    constructor(exitCode: Int) : this(exitCode, null)
  }
}
