/*
 * Cancels a job, then runs an action on the caller's scope with the given client state.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CancelJobAndInvoke(
  private val job: Job,
  private val action: suspend CoroutineScope.(ClientState) -> Unit
) {
  suspend operator fun invoke(scope: CoroutineScope, state: ClientState) {
    // This only requests cancellation and does not join, so the job may still be finishing when
    // the action starts.
    job.cancel()
    scope.action(state)
  }
}
