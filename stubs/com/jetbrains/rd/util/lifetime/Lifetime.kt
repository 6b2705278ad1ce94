// Stand-in for the rd library's Lifetime: runs its termination callbacks (last added first) when terminated.
package com.jetbrains.rd.util.lifetime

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
  fun createNested(): Lifetime {
    val nested = Lifetime()
    onTermination { nested.terminate() }
    return nested
  }

  companion object {
    val Eternal: Lifetime = Lifetime()
  }
}

val Lifetime.isAlive: Boolean
  get() = alive
