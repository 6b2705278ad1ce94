/*
 * Flow collector that rejects every emitted value, true or false, by throwing
 * UserCancelledException.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.connect.errors.UserCancelledException
import kotlinx.coroutines.flow.FlowCollector

internal object UnsupportedFlowCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        throw UserCancelledException()
    }
}
