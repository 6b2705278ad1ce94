package com.jetbrains.thinclient.execution

import com.jetbrains.rd.ide.model.ExternalSystemIdHolder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource

/**
 * The backend's external system (build tool) events as the client receives them
 */
class ThinClientExternalSystemHost {
  /**
   * Buffers a signal's events per task id until a handler subscribes for that id; while one is subscribed
   * (its counter above zero) the events go to it instead
   */
  class CollectingSignal(private val source: ISource<ExternalSystemIdHolder>, lifetime: Lifetime) {
    val counter: MutableMap<Long, Int> = HashMap()
    val collectedEvents: MutableMap<Long, MutableList<ExternalSystemIdHolder>> = HashMap()

    init {
      source.advise(lifetime, ThinClientExternalSystemHostCollectingSignalClosure(this))
    }

    // Hands the id's buffered events to the handler, then the later ones while the lifetime lives
    fun adviseWithId(lifetime: Lifetime, id: Long, handler: (ExternalSystemIdHolder) -> Unit) {
      counter[id] = (counter[id] ?: 0) + 1
      collectedEvents.remove(id)?.forEach(handler)
      source.advise(lifetime, ThinClientExternalSystemHostCollectingSignalAdviseWithIdClosure1x1(id, handler))
      lifetime.onTermination(ThinClientExternalSystemHostCollectingSignalAdviseWithIdClosure1x2(this, id))
    }
  }
}
