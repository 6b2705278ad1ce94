// Stand-in for the rd library's Property: stores a value and tells its listeners when it changes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive

open class Property<T>(initial: T) : IProperty<T> {
  private val listeners = java.util.concurrent.CopyOnWriteArrayList<Pair<Lifetime, (T) -> Unit>>()

  @Volatile
  private var current: T = initial

  override var value: T
    get() = current
    set(newValue) {
      if (newValue == current) return
      current = newValue
      // A handler that throws stops the handlers after it here; rd logs it and goes on.
      for ((lifetime, handler) in listeners) {
        if (lifetime.isAlive) handler(newValue)
      }
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    val entry = lifetime to handler
    listeners.add(entry)
    lifetime.onTermination { listeners.remove(entry) }
    handler(current)
  }
}
