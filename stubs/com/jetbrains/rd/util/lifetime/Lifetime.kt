// Stand-in for the rd library's Lifetime: runs its termination callbacks (last added first) when terminated.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime {
  private val callbacks = ArrayList<() -> Unit>()

  @Volatile
  var alive: Boolean = true
    private set

  // Runs the action when this lifetime terminates, or at once if it already has.
  fun onTermination(action: () -> Unit) {
    synchronized(callbacks) {
      if (alive) {
        callbacks.add(action)
        return
      }
    }
    action()
  }

  open fun terminate() {
    val toRun = synchronized(callbacks) {
      if (!alive) return
      alive = false
      ArrayList(callbacks).also { callbacks.clear() }
    }
    toRun.asReversed().forEach { it() }
  }

  // A new lifetime that terminates together with this one.
  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition()
    onTermination { nested.terminate() }
    return nested
  }

  // A coroutine scope that is cancelled when this lifetime terminates.
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope -> onTermination { scope.cancel() } }
  }

  // Runs opening now if alive and terminationAction with its result when this lifetime terminates.
  fun <T> bracketIfAliveEx(opening: () -> T, terminationAction: (T) -> Unit): T? {
    if (!alive) return null
    val value = opening()
    onTermination { terminationAction(value) }
    return value
  }

  companion object {
    val Eternal: Lifetime = Lifetime()

    // A lifetime that terminates as soon as either of the two does.
    fun intersect(first: Lifetime, second: Lifetime): Lifetime = first.createNested().also { second.onTermination { it.terminate() } }
  }

  // Runs the action when this lifetime terminates; nothing if it already has.
  fun onTerminationIfAlive(action: () -> Unit): Boolean {
    synchronized(callbacks) {
      if (!alive) return false
      callbacks.add(action)
      return true
    }
  }

  // Terminates this lifetime (the flag of rd's, whether termination may run while it is executing, is not needed here).
  fun terminate(supportsTerminationUnderExecuting: Boolean) = terminate()
}

val Lifetime.isAlive: Boolean
  get() = alive

// A lifetime that its owner terminates.
class LifetimeDefinition : Lifetime()
