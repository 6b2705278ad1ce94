/*
 * Forwards each value downstream only when it is the Boolean true, so false values are dropped.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
