// Stand-in for the generated rd model of the host's settings: the host's Settings pages (null until the host sent them) and the request to close the settings session.
@file:JvmName("RemoteSettingsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

data class RdConfigurableDescriptor(val id: String, val displayName: String, val parentId: String?)

class RemoteSettingsModel {
  val configurables: Property<List<RdConfigurableDescriptor>?> = Property(null)
  val closeSession: Signal<Unit> = Signal()
}

private val models = WeakHashMap<Protocol, RemoteSettingsModel>()

val Protocol.remoteSettingsModel: RemoteSettingsModel
  get() = synchronized(models) { models.getOrPut(this) { RemoteSettingsModel() } }
