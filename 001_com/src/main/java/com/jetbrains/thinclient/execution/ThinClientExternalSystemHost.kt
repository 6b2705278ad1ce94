package com.jetbrains.thinclient.execution

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.ExternalSystemIdHolder
import com.jetbrains.rd.ide.model.ExternalSystemModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.concurrent.ConcurrentHashMap

/**
 * The backend's external system (build tool) task events: a task's events that come before anyone listens to that task are kept and
 * handed to its first listener, so that a task's start or output is not lost while the client sets up its view (the views that
 * advise with a task's id are not in the first commit).
 */
class ThinClientExternalSystemHost : ProtocolExtListener<ExternalSystemModel>(ExternalSystemModel::class.java) {
  override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: ExternalSystemModel) {
    CollectingSignal(lifetime, model.taskEvents)
  }

  /** The events of [source]: those of a task without listeners are collected until one advises with its id */
  class CollectingSignal(lifetime: Lifetime, private val source: ISource<ExternalSystemIdHolder>) {
    val counter: MutableMap<Long, Int> = ConcurrentHashMap()
    val collectedEvents: MutableMap<Long, MutableList<ExternalSystemIdHolder>> = ConcurrentHashMap()

    init {
      source.advise(lifetime, ThinClientExternalSystemHostCollectingSignalClosure(this))
    }

    /** Hands [handler] the collected events of task [id], then its events for [lifetime] */
    fun adviseWithId(lifetime: Lifetime, id: Long, handler: (ExternalSystemIdHolder) -> Unit) {
      counter[id] = (counter[id] ?: 0) + 1
      lifetime.onTermination(ThinClientExternalSystemHostCollectingSignalAdviseWithIdClosure1x2(this, id))
      collectedEvents.remove(id)?.forEach(handler)
      source.advise(lifetime, ThinClientExternalSystemHostCollectingSignalAdviseWithIdClosure1x1(id, handler))
    }
  }
}
