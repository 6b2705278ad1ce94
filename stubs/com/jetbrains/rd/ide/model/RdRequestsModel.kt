// Stand-in for the generated rd model that carries the frontend's requests to the backend: each request sent is fired on `request`.
@file:JvmName("RdRequestsModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

class RdRequestsModel {
  val request: Signal<RdRequest> = Signal()
}

private val models = WeakHashMap<Protocol, RdRequestsModel>()

val Protocol.rdRequestsModel: RdRequestsModel
  get() = synchronized(models) { models.getOrPut(this) { RdRequestsModel() } }
