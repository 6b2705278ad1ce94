/*
 * Waits for the remote host's first termination request and turns it into the termination action
 * returned to the caller.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.B.e
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.TerminationRemoteHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LineBreakpointTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction2 {
    val lineBreakpointTerminationRemoteFlow: Flow<e> =
      TerminationRemoteHost.instance.model().terminationRequested().asFlow()
    // first() suspends until the earliest request arrives, maps only that one, and then stops
    // collecting.
    val action = lineBreakpointTerminationRemoteFlow.map(::TerminationAction).first()
    return action
  }
}
