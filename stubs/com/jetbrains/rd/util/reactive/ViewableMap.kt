// Stand-in for the rd library's ViewableMap: a map that tells its listeners of each entry added or removed (the entries already in first), or views each entry for as long as it is in.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.AbstractMap
import java.util.LinkedHashMap

class ViewableMap<K : Any, V : Any> {
  private class Change<K, V>(val kind: AddRemove, val key: K, val value: V)

  private val entries = LinkedHashMap<K, V>()
  private val listeners = Signal<Change<K, V>>()

  operator fun get(key: K): V? = synchronized(entries) { entries[key] }

  operator fun set(key: K, value: V) {
    val old = synchronized(entries) { entries.put(key, value) }
    if (old == value) return
    if (old != null) listeners.fire(Change(AddRemove.Remove, key, old))
    listeners.fire(Change(AddRemove.Add, key, value))
  }

  fun remove(key: K): V? = synchronized(entries) { entries.remove(key) }?.also { listeners.fire(Change(AddRemove.Remove, key, it)) }

  fun toMap(): Map<K, V> = synchronized(entries) { LinkedHashMap(entries) }

  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    listeners.advise(lifetime) { handler(it.kind, it.key, it.value) }
    toMap().forEach { (key, value) -> handler(AddRemove.Add, key, value) }
  }

  /** Calls the handler for each entry with a lifetime that ends when the entry is removed or replaced (the entries already in first). */
  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    val entryLifetimes = HashMap<K, LifetimeDefinition>()
    adviseAddRemove(lifetime) { kind, key, value ->
      when (kind) {
        AddRemove.Add -> handler(lifetime.createNested().also { synchronized(entryLifetimes) { entryLifetimes[key] = it } }, AbstractMap.SimpleImmutableEntry(key, value))
        AddRemove.Remove -> synchronized(entryLifetimes) { entryLifetimes.remove(key) }?.terminate()
      }
    }
  }

  /** Tells the handler of each change as an IViewableMap event: the entries already in first, then each addition, update or removal. */
  fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) {
    val replaced = HashMap<K, V>()
    listeners.advise(lifetime) { change ->
      when (change.kind) {
        AddRemove.Remove -> if (get(change.key) == null) handler(IViewableMap.Event.Remove(change.key, change.value)) else replaced[change.key] = change.value
        AddRemove.Add -> {
          val old = replaced.remove(change.key)
          handler(if (old == null) IViewableMap.Event.Add(change.key, change.value) else IViewableMap.Event.Update(change.key, old, change.value))
        }
      }
    }
    toMap().forEach { (key, value) -> handler(IViewableMap.Event.Add(key, value)) }
  }
}
