/*
 * Callback that resumes a suspended coroutine with the received log text; resuming twice throws
 * IllegalStateException.
 */
package com.jetbrains.thinclient.gatewayLink

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GatewayLinkHandlerReceiveGatewayLogsClosure2x1(private val continuation: CancellableContinuation<String>) : (String) -> Unit {
  override fun invoke(logs: String) {
    continuation.resume(logs)
  }
}
