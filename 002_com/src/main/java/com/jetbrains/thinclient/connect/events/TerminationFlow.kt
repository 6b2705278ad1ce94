/*
 * A cold flow that does nothing when the cache is null; otherwise it collects upstream through
 * TerminationCollector, turning every value into a DisconnectedTermination.
 */
package com.jetbrains.thinclient.connect.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TerminationFlow(
  private val upstream: Flow<Any?>,
): Flow<DisconnectedTermination>{
  override suspend fun collect(collector: FlowCollector<DisconnectedTermination>) {
    DisconnectedTermination.disconnectedCache ?: return
    upstream.collect(TerminationCollector<Any?>(collector))
  }
}
