/*
 * Supplies the guest termination action by suspending until the first value of a flow built from
 * the portal lifetime service's termination reason signal.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.session.GuestRdPortalLifetimeService
import com.jetbrains.rd.util.reactive.asFlow
import kotlinx.coroutines.flow.first

class TerminationActionProvider : TerminationCustomizer {
  @Suppress("UnstableApiUsage")
  override suspend fun getTerminationActionSuspending(): GuestTerminationAction? =
    TerminationActionFlow(GuestRdPortalLifetimeService.Companion.getInstance().terminationReasonSignal().asFlow()).first()
}
