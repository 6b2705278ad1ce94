// Stand-in for the rd library's IScheduler: runs queued actions on its thread.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)

  val isActive: Boolean
}
