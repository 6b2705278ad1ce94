// Stand-in for the rd library's SequentialLifetimes: each next() terminates the previous lifetime.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: Lifetime? = null

  @Synchronized
  fun next(): Lifetime {
    current?.terminate()
    val lifetime = parent.createNested()
    current = lifetime
    return lifetime
  }

  /** Ends the current lifetime without starting another. */
  @Synchronized
  fun terminateCurrent() {
    current?.terminate()
    current = null
  }
}
