/*
 * Wraps a handler so it runs only for holders whose nested id equals the captured id; every other
 * holder is dropped.
 */
package com.jetbrains.thinclient.execution

import com.jetbrains.rd.ide.model.ExternalSystemIdHolder

internal class ThinClientExternalSystemHostCollectingSignalAdviseWithIdClosure1x1(private val id: Long, private val handler: (ExternalSystemIdHolder) -> Unit) : (ExternalSystemIdHolder) -> Unit {
    override fun invoke(holder: ExternalSystemIdHolder) {
        if (holder.id.id != id) return

        handler(holder)
    }
}
