// Stand-in for the IDE platform's Disposable.createLifetime: a lifetime that ends when the disposable is disposed.
@file:JvmName("DisposableLifetimeKt")

package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Disposable.createLifetime(): Lifetime {
  val lifetime = LifetimeDefinition()
  Disposer.register(this) { lifetime.terminate() }
  return lifetime
}
