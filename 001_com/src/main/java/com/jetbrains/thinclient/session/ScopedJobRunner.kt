package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class ScopedJobRunner(
    private val job: Job,
    private val action: suspend (CoroutineScope, ClientState) -> Unit,
    private val stateFlow: StateFlow<SessionState>
) {
    suspend operator fun invoke(state: ClientState) {
        // Stop the previous job before running the action for the new state
        job.cancel()

        coroutineScope {
            action(this, state)
        }
    }
}
