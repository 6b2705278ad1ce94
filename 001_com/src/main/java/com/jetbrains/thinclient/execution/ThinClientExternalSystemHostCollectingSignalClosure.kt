/*
 * Buffers each incoming holder into the signal's collectedEvents, grouped by its nested id.
 */
package com.jetbrains.thinclient.execution

import com.jetbrains.rd.ide.model.ExternalSystemIdHolder

internal class ThinClientExternalSystemHostCollectingSignalClosure(private val signal: ThinClientExternalSystemHost.CollectingSignal) : (ExternalSystemIdHolder) -> Unit {
    override fun invoke(holder: ExternalSystemIdHolder) {
        // Events are only buffered for ids whose counter is zero
        if (signal.counter.getOrDefault(holder.id.id, 0) != 0) return
        // getOrPut creates one list per id on first use, so later holders for that id append in
        // arrival order.
        signal.collectedEvents.getOrPut(holder.id.id) { mutableListOf() }.add(holder)
    }
}
