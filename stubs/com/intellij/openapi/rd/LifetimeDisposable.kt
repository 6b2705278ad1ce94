// Stand-in for the IDE platform's Lifetime.createNestedDisposable: a Disposable disposed with the lifetime (and ending a nested lifetime when disposed).
@file:JvmName("LifetimeDisposableKt")

package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable {
  val nested = createNested()
  val disposable = NestedDisposable(nested, debugName)
  nested.onTermination { disposable.runActions() }
  return disposable
}

private class NestedDisposable(private val nested: Lifetime, private val debugName: String) : Disposable, ClientSessionsManager.RegisteredSessionsOwner {
  private val actions = CopyOnWriteArrayList<() -> Unit>()

  override fun onDispose(action: () -> Unit) {
    actions.add(action)
  }

  override fun dispose() {
    nested.terminate()
  }

  fun runActions() {
    actions.forEach { it() }
  }

  override fun toString(): String = debugName
}
