/*
 * Wraps a flow collector, passing each value downstream unless it equals ClientStatuses.IGNORED.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.model.ClientStatuses
import kotlinx.coroutines.flow.FlowCollector

class DistinctFilterCollector<T : Any>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The check uses equals, so matching values are silently dropped.
        if (value != ClientStatuses.IGNORED) {
            downstream.emit(value)
        }
    }

}
