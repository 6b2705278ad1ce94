// Stand-in for the rd platform's obfuscated U.f.U: the client's connection switches for simulating outages (connections held back while disabled, and the delay before the next one once enabled).
package com.jetbrains.rd.platform.codeWithMe.U.f

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

object U {
  private val disabled = MutableStateFlow(false)

  @Volatile
  private var reconnectDelay: Duration = Duration.ZERO

  // Disables (true) or enables again (false) new connections.
  @JvmStatic
  fun t(disable: Boolean) {
    disabled.value = disable
  }

  // The delay before a connection is made once connections are enabled.
  @JvmStatic
  fun o(delay: Duration) {
    reconnectDelay = delay
  }

  // Suspends while new connections are disabled, then waits the delay set by [o].
  suspend fun awaitConnectionAllowed() {
    if (!disabled.value && reconnectDelay == Duration.ZERO) return
    disabled.first { !it }
    delay(reconnectDelay)
  }
}
