/*
 * Collects a connection-info state flow through a ping collector built from the session, the
 * tracker and that same flow, suspending the caller while collection runs.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.StateFlow

internal class StateFlowPingCollector(
  private val flow: StateFlow<ConnectionInfo>,
  private val session: ClientSession2,
  private val tracker: ProtocolPingTracker
) {
  suspend operator fun invoke(unit: Unit) {
    // Collecting a StateFlow never completes normally
    flow.collect(PingFlowCollector(session, tracker, flow))
  }
}
