/*
 * Wraps a SessionEvent flow: collecting it subscribes upstream through a DistinctFilterCollector
 * only when getMarkerState() is null, and otherwise returns without emitting.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.model.SessionEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventFlowWrapper(val upstream: Flow<SessionEvent>) : Flow<SessionEvent> {
  override suspend fun collect(collector: FlowCollector<SessionEvent>) {
    ThinClientConnector.getMarkerState() ?: run {
      upstream.collect(DistinctFilterCollector(collector))
    }
  }
}
