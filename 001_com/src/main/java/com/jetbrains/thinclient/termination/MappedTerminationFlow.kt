/*
 * Turns any flow into a flow of DefaultTerminationAction, emitting one fresh action for each
 * upstream value and ignoring its content.
 */
package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UnstableApiUsage")
class MappedTerminationFlow(private val source: Flow<*>) : Flow<DefaultTerminationAction> {
  override suspend fun collect(collector: FlowCollector<DefaultTerminationAction>) = source.collect(MappingFlowCollector(collector))
}
