/*
 * Supplies the thin client's termination customizer with an action built from the first value that
 * the unattended host termination service reports.
 */
package com.jetbrains.thinclient.unattendedHost.connection.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connect.events.TerminationAction
import com.jetbrains.thinclient.connect.events.TerminationCustomizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class UnattendedHostTerminationCustomizer : TerminationCustomizer {
  // Suspends until the host reports termination, then wraps that info in an action
  override suspend fun getTerminationActionSuspending(): TerminationAction? {
    // first() takes one element and then stops collecting, so later termination values are
    // ignored; the result is never null despite the nullable return type.
    return UnattendedHostTerminationService.instance
      .hostTerminated
      .asFlow()
      .map { UnattendedHostTerminationAction(it) }
      .first()
  }
}
