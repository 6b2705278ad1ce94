/*
 * Wraps a Boolean flow so that collecting it reaches upstream, through a FilteringFlowCollector,
 * only when ThinClientConnector.getMarkerState() returns null.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowWrapper(val upstream: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    ThinClientConnector.getMarkerState() ?: run {
      upstream.collect(FilteringFlowCollector(collector))
    }
  }
}
