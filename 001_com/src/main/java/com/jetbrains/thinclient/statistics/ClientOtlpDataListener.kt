package com.jetbrains.thinclient.statistics

import com.intellij.platform.diagnostic.telemetry.OtlpConfiguration
import com.jetbrains.codeWithMe.model.OtlpDataModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.ProtocolExtListener

/**
 * The backend's OpenTelemetry spans: each batch it sends is exported, in the background, to the OTLP endpoint configured on the
 * client. Without an endpoint nothing is listened to.
 */
internal class ClientOtlpDataListener : ProtocolExtListener<OtlpDataModel>(OtlpDataModel::class.java) {
  override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: OtlpDataModel) {
    val endpoint = OtlpConfiguration.getTraceEndpoint() ?: return
    model.spanData.advise(lifetime, ClientOtlpDataListenerExtensionCreatedClosure1x1(lifetime, endpoint))
  }
}
