/*
 * Clears the application-wide gateway URI, undoing the value GatewayLinkHandlerClosure stores
 * under the same key.
 */
package com.jetbrains.thinclient.gatewayLink

import com.intellij.util.application

internal object GatewayLinkHandlerClosure2: () -> Unit {
  override fun invoke() {
    application.putUserData(GatewayLinkHandler.gatewayUriKey, null)
  }
}
