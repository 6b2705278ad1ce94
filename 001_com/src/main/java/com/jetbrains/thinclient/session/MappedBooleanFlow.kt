/*
 * Boolean flow whose collection runs the wrapped flow and hands each upstream value to a
 * FilterCollector around the caller's collector.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        @Suppress("UNCHECKED_CAST")
        flow.collect(FilterCollector(collector as FlowCollector<Boolean?>))
    }
}
