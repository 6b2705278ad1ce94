// Stand-in for the rd platform's ClientSessionState: whether the client's session is the active one (set by the client).
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.util.reactive.Property

class ClientSessionState {
  val active: Property<Boolean> = Property(true)

  fun setActive(value: Boolean) {
    active.set(value)
  }

  companion object {
    private val instance = ClientSessionState()

    @JvmStatic
    fun getInstance(): ClientSessionState = instance
  }
}
