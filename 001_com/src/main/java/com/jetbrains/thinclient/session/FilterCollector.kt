package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(
  private val downstream: FlowCollector<Boolean?>,
) : FlowCollector<T> {
  // Only values that are true are passed on
  override suspend fun emit(value: T) {
    if (value as Boolean) {
      downstream.emit(value)
    }
  }
}
