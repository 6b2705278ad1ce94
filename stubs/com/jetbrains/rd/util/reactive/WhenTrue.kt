// Stand-in for the rd library's whenTrue: runs the handler each time the property turns true, with a lifetime that ends when it turns false.
@file:JvmName("WhenTrueKt")

package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, handler: (Lifetime) -> Unit) {
  view(lifetime) { valueLifetime, value -> if (value) handler(valueLifetime) }
}
