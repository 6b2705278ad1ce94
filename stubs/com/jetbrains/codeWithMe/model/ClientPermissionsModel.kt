// Stand-in for the generated rd model of the guest's permissions: what the backend lets this client do (none until it says so).
@file:JvmName("ClientPermissionsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

class ClientPermissionsModel {
  val writeAccess: Property<Boolean> = Property(false)
  val runAccess: Property<Boolean> = Property(false)
}

private val models = WeakHashMap<Protocol, ClientPermissionsModel>()

val Protocol.clientPermissionsModel: ClientPermissionsModel
  get() = synchronized(models) { models.getOrPut(this) { ClientPermissionsModel() } }
