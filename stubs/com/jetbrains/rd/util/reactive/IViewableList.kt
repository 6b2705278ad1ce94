// Stand-in for the rd library's IViewableList: its change events (an element added, updated or removed at an index).
package com.jetbrains.rd.util.reactive

interface IViewableList<T : Any> {
  sealed class Event<T>(val index: Int) {
    class Add<T>(index: Int, val newValue: T) : Event<T>(index)

    class Update<T>(index: Int, val oldValue: T, val newValue: T) : Event<T>(index)

    class Remove<T>(index: Int, val oldValue: T) : Event<T>(index)

    val newValueOpt: T?
      get() = when (this) {
        is Add -> newValue
        is Update -> newValue
        is Remove -> null
      }
  }
}
