/*
 * Starts a background wait for the connection state to leave its current value, then wraps that
 * job, the callback and the flow in a JobMonitor and runs it with the progress window and pin
 * handler.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

internal class ProgressCollector(
  private val stateFlow: StateFlow<ConnectionState>,
  private val window: ConnectionProgressWindow,
  private val pinHandler: SecureWirePinHandler,
  private val block: suspend CoroutineScope.(ClientSession2) -> Unit
) {
  suspend fun collect(scope: CoroutineScope) {
    // Read before launching, so the wait compares against this fixed snapshot.
    val initialState = stateFlow.value
    // Waits in the background until the state moves away from the initial one
    val job = scope.launch {
      stateFlow.first { it != initialState }
    }
    val jm = JobMonitor(job, block, stateFlow)
    runner.run(initialState, window, pinHandler, jm)
  }
}
