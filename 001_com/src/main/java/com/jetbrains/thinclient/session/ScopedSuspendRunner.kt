/*
 * Runs a stored suspend action on a stored client state when invoked.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendRunner(
  private val action: suspend (ClientState) -> Unit,
  private val payload: ClientState
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    action(payload)
  }
}
