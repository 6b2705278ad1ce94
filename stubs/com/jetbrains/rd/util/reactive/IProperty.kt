// Stand-in for the rd library's IProperty: a property whose value can be set.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : IPropertyView<T> {
  override var value: T

  fun set(value: T) {
    this.value = value
  }
}
