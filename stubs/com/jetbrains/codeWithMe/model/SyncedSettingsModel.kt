// Stand-in for the generated rd model SyncedSettingsModel: settings the client and the backend keep in step (data-sharing consent, project sharing).
@file:JvmName("SyncedSettingsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

class SyncedSettingsModel {
  /** The client's data-sharing consent, sent to the backend. */
  val dataSharingEnabled: Signal<Boolean> = Signal()

  /** Set by the backend: whether its project is shared with this client. */
  val projectSharingEnabled: Property<Boolean> = Property(false)
}

private val models = WeakHashMap<Protocol, SyncedSettingsModel>()

val Protocol.syncedSettingsModel: SyncedSettingsModel
  get() = synchronized(models) { models.getOrPut(this) { SyncedSettingsModel() } }
