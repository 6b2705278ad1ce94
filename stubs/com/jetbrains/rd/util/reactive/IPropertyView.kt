// Stand-in for the rd library's IPropertyView: a readable value whose changes can be watched.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IPropertyView<T> : ISource<T> {
  val value: T

  // Calls the handler with the current value and with every later one while the lifetime is alive.
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit)

  // Calls the handler for every value with a lifetime that ends when the value changes.
  fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
    var current: Lifetime? = null
    advise(lifetime) { value ->
      current?.terminate()
      val valueLifetime = lifetime.createNested()
      current = valueLifetime
      handler(valueLifetime, value)
    }
  }
}
