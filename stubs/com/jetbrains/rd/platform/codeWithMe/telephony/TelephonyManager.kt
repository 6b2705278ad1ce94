// Stand-in for the rd platform's TelephonyManager: makes the call session for a lifetime and ends it; the current one is watched as a property.
package com.jetbrains.rd.platform.codeWithMe.telephony

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property

abstract class TelephonyManager {
  val session: Property<TelephonySession?> = Property(null)

  private var sessionLifetime: LifetimeDefinition? = null

  @Synchronized
  open fun createSession(lifetime: Lifetime): TelephonySession {
    terminateSession()
    val nested = lifetime.createNested()
    sessionLifetime = nested
    nested.onTermination { terminateSession() }
    return TelephonySession(nested).also { session.value = it }
  }

  @Synchronized
  open fun terminateSession() {
    val ending = sessionLifetime ?: return
    sessionLifetime = null
    session.value = null
    ending.terminate()
  }
}
