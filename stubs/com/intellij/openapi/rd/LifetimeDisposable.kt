// Stand-in for the IDE platform's Lifetime.createNestedDisposable: a Disposable disposed (through Disposer) with the lifetime, and ending a nested lifetime when disposed.
@file:JvmName("LifetimeDisposableKt")

package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable {
  val nested = createNested()
  val disposable = NestedDisposable(nested, debugName)
  nested.onTermination { Disposer.dispose(disposable) }
  return disposable
}

private class NestedDisposable(private val nested: Lifetime, private val debugName: String) : Disposable {
  override fun dispose() {
    nested.terminate()
  }

  override fun toString(): String = debugName
}
