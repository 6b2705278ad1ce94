// Stand-in for the rd library's ViewableList: a list that tells its listeners of each element added or removed (the elements already in first).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class ViewableList<T : Any> : IViewableList<T> {
  private val elements = ArrayList<T>()
  private val changes = Signal<IViewableList.Event<T>>()

  fun toList(): List<T> = synchronized(elements) { ArrayList(elements) }

  fun add(element: T) {
    val index = synchronized(elements) { elements.add(element); elements.size - 1 }
    changes.fire(IViewableList.Event.Add(index, element))
  }

  fun remove(element: T): Boolean {
    val index = synchronized(elements) { elements.indexOf(element).also { if (it >= 0) elements.removeAt(it) } }
    if (index < 0) return false
    changes.fire(IViewableList.Event.Remove(index, element))
    return true
  }

  fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    changes.advise(lifetime, handler)
    toList().forEachIndexed { index, element -> handler(IViewableList.Event.Add(index, element)) }
  }
}
