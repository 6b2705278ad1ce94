// Stand-in for the rd library's RdCall: a remote call; here answered by the local handler set with set().
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.reactive.IScheduler

open class RdCall<TReq, TRes> {
  @Volatile
  private var handler: ((TReq) -> TRes)? = null

  fun set(handler: (TReq) -> TRes) {
    this.handler = handler
  }

  // Sends the request and suspends until the answer; the answer is handed on on the given scheduler.
  suspend fun startSuspending(request: TReq, responseScheduler: IScheduler? = null): TRes {
    val h = handler ?: throw IllegalStateException("RdCall has no handler bound")
    return h(request)
  }

  // Sends the request for the given lifetime and suspends until the answer.
  suspend fun startSuspending(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq, responseScheduler: IScheduler? = null): TRes =
    startSuspending(request, responseScheduler)

  // Sends the request for the given lifetime without waiting for the answer; the task's result is set when the handler has answered.
  fun start(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq): com.jetbrains.rd.framework.IRdTask<TRes> {
    val result = com.jetbrains.rd.util.reactive.Property<com.jetbrains.rd.framework.RdTaskResult<TRes>?>(null)
    val h = handler
    result.value = when {
      h == null -> com.jetbrains.rd.framework.RdTaskResult.Fault(IllegalStateException("RdCall has no handler bound"))
      else -> try {
        com.jetbrains.rd.framework.RdTaskResult.Success(h(request))
      }
      catch (e: Exception) {
        com.jetbrains.rd.framework.RdTaskResult.Fault(e)
      }
    }
    return object : com.jetbrains.rd.framework.IRdTask<TRes> {
      override val result: com.jetbrains.rd.util.reactive.IPropertyView<com.jetbrains.rd.framework.RdTaskResult<TRes>?> = result
    }
  }
}
