package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.session.GuestTerminationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The guest's termination actions: one TerminationAction for each termination model the source reports.
@Suppress("UnstableApiUsage")
class TerminationActionFlow(private val source: Flow<GuestTerminationModel>) : Flow<GuestTerminationAction> {
  override suspend fun collect(collector: FlowCollector<GuestTerminationAction>) {
    source.collect { collector.emit(TerminationAction(it)) }
  }
}
