package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

private class StateFlowCollectLambda(
    private val flow: StateFlow<ConnectionState>,
    private val state: ConnectionState,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        // Runs the block in a child scope and waits for all of its work to finish
        coroutineScope(StateFlowScopeBlock(flow, state, scope))
    }
}
