// Stand-in for the rd library's Signal: fire() hands the value to every listener whose lifetime is alive.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.util.concurrent.CopyOnWriteArrayList

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

class Signal<T> : ISignal<T> {
  private val listeners = CopyOnWriteArrayList<Pair<Lifetime, (T) -> Unit>>()

  override fun fire(value: T) {
    for ((lifetime, handler) in listeners) {
      if (lifetime.isAlive) handler(value)
    }
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    val entry = lifetime to handler
    listeners.add(entry)
    lifetime.onTermination { listeners.remove(entry) }
  }

  /** Watches the signal, handing each value to the handler on the given scheduler. */
  fun adviseOn(lifetime: Lifetime, scheduler: IScheduler, handler: (T) -> Unit) {
    advise(lifetime) { value -> scheduler.queue { handler(value) } }
  }
}
