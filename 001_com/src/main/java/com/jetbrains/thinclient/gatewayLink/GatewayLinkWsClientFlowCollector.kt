package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.getOrLogException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs each collected action and logs a failure instead of propagating it.
 */
internal object GatewayLinkWsClientFlowCollector : FlowCollector<suspend () -> Unit> {
  override suspend fun emit(value: suspend () -> Unit) {
    val logger = GatewayLinkWsClient.logger
    runCatching {
      value.invoke()
    }.getOrLogException(logger)
  }
}
