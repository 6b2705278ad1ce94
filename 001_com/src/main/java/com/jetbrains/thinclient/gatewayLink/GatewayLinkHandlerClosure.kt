/*
 * Publishes the handler's URI application-wide by storing it under the shared gateway URI key in
 * user data.
 */
package com.jetbrains.thinclient.gatewayLink

import com.intellij.util.application

internal class GatewayLinkHandlerClosure(private val handler: GatewayLinkHandler): () -> Unit {
  override fun invoke() {
    application.putUserData(GatewayLinkHandler.gatewayUriKey, handler.uri)
  }
}
