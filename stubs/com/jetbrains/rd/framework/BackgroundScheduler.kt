// Stand-in for the rd library's createBackgroundScheduler: a scheduler on one daemon thread, stopped when its lifetime ends.
@file:JvmName("BackgroundSchedulerKt")

package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler {
  val executor = Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }
  lifetime.onTermination { executor.shutdown() }
  return object : IScheduler {
    override fun queue(action: () -> Unit) {
      executor.execute(action)
    }

    override val isActive: Boolean
      get() = Thread.currentThread().name == name
  }
}
