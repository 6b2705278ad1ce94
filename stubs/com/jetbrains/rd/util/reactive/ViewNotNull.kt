// Stand-in for the rd library's viewNotNull: views only the non-null values of a property, each with a lifetime that ends when the value changes.
@file:JvmName("ViewNotNullKt")

package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
  view(lifetime) { valueLifetime, value -> if (value != null) handler(valueLifetime, value) }
}
