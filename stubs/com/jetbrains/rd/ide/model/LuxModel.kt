// Stand-in for the generated rd model LuxModel: the backend's remote-UI (Lux) panels by id, each with the stack that created it.
@file:JvmName("LuxModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

class LxPanel(val creationStack: String? = null)

class LuxModel {
  val panels: ViewableMap<Int, LxPanel> = ViewableMap()
}

private val models = WeakHashMap<Protocol, LuxModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.luxModel: LuxModel
  get() {
    var created: LuxModel? = null
    val model = synchronized(models) { models.getOrPut(this) { LuxModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
