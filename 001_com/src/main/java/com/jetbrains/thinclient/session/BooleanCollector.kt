package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.session.exception.ConnectionException
import kotlinx.coroutines.flow.FlowCollector

// Fails as soon as any value is emitted.
private val BooleanCollector = object : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        throw ConnectionException(errorMessage)
    }

    private val errorMessage = "x".repeat(0)
}
