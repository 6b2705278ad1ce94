// Stand-in for the IDE platform's property transforms: a two-way view of a property through a map and its backward map.
@file:JvmName("TransformKt")

package com.intellij.openapi.observable.util

import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.observable.properties.ObservableMutableProperty

fun <T, R> AtomicProperty<T>.transform(map: (T) -> R, backwardMap: (R) -> T): ObservableMutableProperty<R> {
  val source = this
  return object : ObservableMutableProperty<R> {
    override fun get(): R = map(source.get())

    override fun set(value: R) = source.set(backwardMap(value))

    override fun afterChange(listener: (R) -> Unit) = source.afterChange { listener(map(it)) }
  }
}
