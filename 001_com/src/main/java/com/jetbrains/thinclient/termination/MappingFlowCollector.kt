package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with a new DefaultTerminationAction.
@Suppress("UnstableApiUsage")
class MappingFlowCollector<T>(private val downstream: FlowCollector<DefaultTerminationAction>) : FlowCollector<T> {
  override suspend fun emit(value: T) = downstream.emit(DefaultTerminationAction())
}
