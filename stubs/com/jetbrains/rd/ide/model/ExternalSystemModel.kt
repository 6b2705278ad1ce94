// Stand-in for the generated rd model ExternalSystemModel: the backend's events of the external system (build tool) tasks it runs, each carrying its task's id.
@file:JvmName("ExternalSystemModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

data class RdExternalSystemTaskId(val id: Long)

interface ExternalSystemIdHolder {
  val id: RdExternalSystemTaskId
}

data class ExternalSystemTaskStarted(override val id: RdExternalSystemTaskId, val projectPath: String) : ExternalSystemIdHolder

data class ExternalSystemTaskOutput(override val id: RdExternalSystemTaskId, val text: String, val stdOut: Boolean) : ExternalSystemIdHolder

data class ExternalSystemTaskFinished(override val id: RdExternalSystemTaskId, val success: Boolean) : ExternalSystemIdHolder

class ExternalSystemModel {
  val taskEvents: Signal<ExternalSystemIdHolder> = Signal()
}

private val models = WeakHashMap<Protocol, ExternalSystemModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.externalSystemModel: ExternalSystemModel
  get() {
    var created: ExternalSystemModel? = null
    val model = synchronized(models) { models.getOrPut(this) { ExternalSystemModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
