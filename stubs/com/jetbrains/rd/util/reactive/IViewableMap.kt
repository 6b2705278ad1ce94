// Stand-in for the rd library's IViewableMap: its change events (an entry added, updated or removed).
package com.jetbrains.rd.util.reactive

interface IViewableMap<K : Any, V : Any> {
  sealed class Event<K, V>(val key: K) {
    class Add<K, V>(key: K, val newValue: V) : Event<K, V>(key)

    class Update<K, V>(key: K, val oldValue: V, val newValue: V) : Event<K, V>(key)

    class Remove<K, V>(key: K, val oldValue: V) : Event<K, V>(key)

    val newValueOpt: V?
      get() = when (this) {
        is Add -> newValue
        is Update -> newValue
        is Remove -> null
      }
  }
}
