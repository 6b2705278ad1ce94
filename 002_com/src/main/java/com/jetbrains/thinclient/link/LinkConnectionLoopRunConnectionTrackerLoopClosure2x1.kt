/*
 * Packages a LinkConnectionLoop and its two flows as a suspending function of a CoroutineScope, so
 * the loop can be passed where a coroutine body is expected.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connect.ConnectionState
import com.jetbrains.thinclient.connect.result.ConnectionResultFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class LinkConnectionLoopRunConnectionTrackerLoopClosure2x1(
  private val loop: LinkConnectionLoop,
  private val settingsFlow: MutableStateFlow<ConnectionState>,
  private val connectionFlow: ConnectionResultFlow,
) : suspend (CoroutineScope) -> Unit {

  // Runs the connection loop only while the loop is enabled.
  override suspend fun invoke(scope: CoroutineScope) {
    // The enabled flag is read on each call, not when the closure is built.
    if (!LinkConnectionLoop.isEnabled()) {
      return
    }

    loop.runConnectionLoop(settingsFlow, connectionFlow)
  }
}
