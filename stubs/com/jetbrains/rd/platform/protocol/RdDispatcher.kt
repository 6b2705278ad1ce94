// Stand-in for the rd platform's asRdDispatcher: a protocol scheduler's dispatcher, with a scheduler for background work.
package com.jetbrains.rd.platform.protocol

import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

class RdDispatcher(val scheduler: IScheduler) {
  /** Runs queued actions on one daemon thread, in order. */
  val backgroundScheduler: IScheduler
    get() = background

  private companion object {
    private const val THREAD_NAME = "rd background scheduler"
    private val executor = Executors.newSingleThreadExecutor { Thread(it, THREAD_NAME).apply { isDaemon = true } }
    private val background = object : IScheduler {
      override fun queue(action: () -> Unit) {
        executor.execute(action)
      }

      override val isActive: Boolean
        get() = Thread.currentThread().name == THREAD_NAME
    }
  }
}

val IScheduler.asRdDispatcher: RdDispatcher
  get() = RdDispatcher(this)
