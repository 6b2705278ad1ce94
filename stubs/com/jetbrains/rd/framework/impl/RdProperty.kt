// Stand-in for the rd library's RdProperty: a property of an rd model whose listeners can tell a change made on this side (setLocal) from one of the other side (set).
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.base.RdReactiveBase
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class RdProperty<T>(initial: T) : RdReactiveBase(), IProperty<T> {
  private val property = Property(initial)

  override var value: T
    get() = property.value
    set(newValue) {
      property.value = newValue
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) = property.advise(lifetime, handler)

  // A change made on this side: its listeners see isLocalChange while it is delivered.
  fun setLocal(newValue: T) {
    isLocalChange = true
    try {
      property.value = newValue
    }
    finally {
      isLocalChange = false
    }
  }
}
