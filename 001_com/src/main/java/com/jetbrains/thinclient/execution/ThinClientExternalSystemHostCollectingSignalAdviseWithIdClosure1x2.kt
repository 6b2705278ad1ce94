/*
 * Decrements the signal's counter for the captured id, reading a missing entry as zero, so a first
 * call stores -1.
 */
package com.jetbrains.thinclient.execution

internal class ThinClientExternalSystemHostCollectingSignalAdviseWithIdClosure1x2(private val signal: ThinClientExternalSystemHost.CollectingSignal, private val id: Long) : () -> Unit {
    override fun invoke() {
        signal.counter[id] = (signal.counter[id] ?: 0) - 1
    }
}
