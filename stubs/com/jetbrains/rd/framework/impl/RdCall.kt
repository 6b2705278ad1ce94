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
    suspendingHandler?.let { return it(request) }
    val h = handler ?: throw IllegalStateException("RdCall has no handler bound")
    return h(request)
  }

  @Volatile
  private var taskHandler: Pair<IScheduler?, (com.jetbrains.rd.util.lifetime.Lifetime, TReq) -> RdTask<TRes>>? = null

  /** Binds the handler that answers the other side's requests, run on [handlerScheduler] (at once when null). */
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (com.jetbrains.rd.util.lifetime.Lifetime, TReq) -> RdTask<TRes>) {
    taskHandler = handlerScheduler to handler
  }

  /** The other side's request: answered by the handler bound with set(), on its scheduler. */
  fun start(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq): RdTask<TRes> {
    val task = RdTask<TRes>()
    val bound = taskHandler
    if (bound == null) {
      val h = handler
      if (h == null) task.setError(IllegalStateException("RdCall has no handler bound"))
      else try {
        task.setResult(h(request))
      }
      catch (e: Exception) {
        task.setError(e)
      }
      return task
    }
    val (scheduler, h) = bound
    val run = {
      try {
        h(lifetime, request).whenDone { task.setResult(it) }
      }
      catch (e: Throwable) {
        task.setError(e)
      }
    }
    if (scheduler == null) run() else scheduler.queue(run)
    return task
  }

  // Sends the request for the given lifetime and suspends until the answer.
  suspend fun startSuspending(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq, responseScheduler: IScheduler? = null): TRes =
    startSuspending(request, responseScheduler)
  // A handler that suspends until the answer, e.g. one that hands the call to the wire; it takes precedence over set().
  @Volatile
  private var suspendingHandler: (suspend (TReq) -> TRes)? = null

  fun setSuspending(handler: suspend (TReq) -> TRes) {
    suspendingHandler = handler
  }

  /** Binds a suspending handler that answers the other side's requests for their lifetime. */
  fun setSuspend(handler: suspend (com.jetbrains.rd.util.lifetime.Lifetime, TReq) -> TRes) {
    suspendingHandler = { request -> handler(com.jetbrains.rd.util.lifetime.Lifetime.Eternal, request) }
  }
}
