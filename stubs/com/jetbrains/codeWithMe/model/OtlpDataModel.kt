// Stand-in for the generated rd model of the backend's OpenTelemetry data: serialized OTLP span batches sent to the client.
@file:JvmName("OtlpDataModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

class OtlpDataModel {
  val spanData: Signal<ByteArray> = Signal()
}

private val models = WeakHashMap<Protocol, OtlpDataModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.otlpDataModel: OtlpDataModel
  get() {
    var created: OtlpDataModel? = null
    val model = synchronized(models) { models.getOrPut(this) { OtlpDataModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
