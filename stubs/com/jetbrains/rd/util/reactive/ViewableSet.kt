// Stand-in for the rd library's ViewableSet: a set that tells its listeners of each element added or removed (the elements already in first).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.LinkedHashSet

class ViewableSet<T : Any> {
  class Event<T>(val kind: AddRemove, val value: T)

  private val elements = LinkedHashSet<T>()
  private val listeners = Signal<Event<T>>()

  fun add(value: T): Boolean = synchronized(elements) { elements.add(value) }.also { if (it) listeners.fire(Event(AddRemove.Add, value)) }

  fun remove(value: T): Boolean = synchronized(elements) { elements.remove(value) }.also { if (it) listeners.fire(Event(AddRemove.Remove, value)) }

  fun toSet(): Set<T> = synchronized(elements) { LinkedHashSet(elements) }

  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit) {
    listeners.advise(lifetime, handler)
    toSet().forEach { handler(Event(AddRemove.Add, it)) }
  }

  fun isNotEmpty(): Boolean = synchronized(elements) { elements.isNotEmpty() }
}
