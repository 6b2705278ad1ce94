/*
 * Suspends until the active session publishes a termination action and returns the first one.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.TerminationActionHost
import kotlinx.coroutines.flow.first

class SignalTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction2 {
    // Later emissions are ignored once first() returns.
    return TerminationActionHost.active.session().terminationAction().asFlow().first()
  }

}
