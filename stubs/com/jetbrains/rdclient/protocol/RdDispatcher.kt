// Stand-in for the rd client's RdDispatcher: the protocol scheduler, one daemon thread that runs queued actions until the lifetime ends.
package com.jetbrains.rdclient.protocol

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

class RdDispatcher(lifetime: Lifetime) : IScheduler {
  @Volatile
  private var thread: Thread? = null

  private val executor = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "RdDispatcher").also {
      it.isDaemon = true
      thread = it
    }
  }

  init {
    lifetime.onTermination { executor.shutdownNow() }
  }

  override fun queue(action: () -> Unit) {
    if (!executor.isShutdown) executor.execute(action)
  }

  override val isActive: Boolean
    get() = Thread.currentThread() === thread
}
