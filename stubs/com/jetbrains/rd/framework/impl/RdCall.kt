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

  // A handler that suspends until the answer, e.g. one that hands the call to the wire; it takes precedence over set().
  @Volatile
  private var suspendingHandler: (suspend (TReq) -> TRes)? = null

  fun setSuspending(handler: suspend (TReq) -> TRes) {
    suspendingHandler = handler
  }
}
