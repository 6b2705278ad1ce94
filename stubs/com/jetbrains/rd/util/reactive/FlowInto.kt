// Stand-in for the rd library's flowInto: each value of a source is set into a target property (converted first when a converter is given).
@file:JvmName("FlowIntoKt")

package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) {
  advise(lifetime) { target.set(it) }
}

fun <T, R> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<R>, converter: (T) -> R) {
  advise(lifetime) { target.set(converter(it)) }
}

fun <T, R> ISource<T>.flowInto(lifetime: Lifetime, target: ISignal<R>, converter: (T) -> R) {
  advise(lifetime) { target.fire(converter(it)) }
}
