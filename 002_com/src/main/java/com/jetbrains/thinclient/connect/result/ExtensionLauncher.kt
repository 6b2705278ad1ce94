/*
 * Starts every registered ConnectionCustomizer in its own coroutine on the caller's scope, then
 * hands the connection state flow to the manager.
 */
package com.jetbrains.thinclient.connect.result

import com.jetbrains.thinclient.connect.ConnectionState
import com.jetbrains.thinclient.connect.events.ConnectionCustomizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ExtensionLauncher(
  private val manager: ConnectionManager,
  private val flow: StateFlow<ConnectionState>,
) {

  suspend fun run(scope: CoroutineScope) {
    // Every registered customizer is started before the state flow is observed.
    for (customizer in ConnectionCustomizer.EP_NAME.extensionList) {
      // UNDISPATCHED runs each task on the current thread until it first suspends, so each
      // customizer has begun before observeState is reached.
      scope.launch(start = CoroutineStart.UNDISPATCHED) { CustomizerTask(customizer).run() }
    }
    // run stays suspended for as long as observeState does, while the launched customizer
    // coroutines belong to scope.
    manager.observeState(flow)
  }
}
