package com.jetbrains.thinclient.gatewayLink

/**
 * Reports a closed web socket to the handler as a failure.
 */
internal class GatewayLinkWsClientOnCloseClosure(
  private val outer: GatewayLinkWsClient,
  private val remote: Boolean,
) : suspend () -> Unit {
  override suspend fun invoke() {
    outer.handler.onWsFailure(!remote)
  }
}
