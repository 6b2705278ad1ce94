// Stand-in for the rd platform's asRdDispatcher: a protocol scheduler's dispatcher, with a scheduler for background work.
package com.jetbrains.rd.platform.protocol

import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

class RdDispatcher(val scheduler: IScheduler) {
  /** Runs queued actions on one daemon thread, in order. */
  val backgroundScheduler: IScheduler
    get() = background

  private companion object {
    private val background = createBackgroundScheduler(Lifetime.Eternal, "rd background scheduler")
  }
}

val IScheduler.asRdDispatcher: RdDispatcher
  get() = RdDispatcher(this)
