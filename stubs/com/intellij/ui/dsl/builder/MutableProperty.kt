// Stand-in for the IDE platform's UI DSL MutableProperty: a getter/setter pair a component is bound to.
@file:JvmName("MutablePropertyKt")

package com.intellij.ui.dsl.builder

import kotlin.reflect.KMutableProperty0

interface MutableProperty<T> {
  fun get(): T

  fun set(value: T)
}

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> {
  val property = this
  return object : MutableProperty<T> {
    override fun get(): T = property.get()

    override fun set(value: T) = property.set(value)
  }
}

/** A property of a non-null type seen as nullable: null is not written back. */
fun <T : Any> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> {
  val property = this
  return object : MutableProperty<T?> {
    override fun get(): T? = property.get()

    override fun set(value: T?) {
      if (value != null) property.set(value)
    }
  }
}
