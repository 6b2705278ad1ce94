/*
 * Configures a kotlinx JSON builder to ignore unknown keys and parse lenient, non-strict input.
 */
package com.jetbrains.thinclient.gatewayLink

import kotlinx.serialization.json.JsonBuilder

internal object GatewayLinkWsClientCompanionJsonSettingsClosure : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder): Unit = builder.run {
    ignoreUnknownKeys = true
    isLenient = true
  }
}
