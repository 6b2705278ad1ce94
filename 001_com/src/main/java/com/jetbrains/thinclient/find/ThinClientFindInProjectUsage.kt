/*
 * Path and line are read straight from the backend's usage model. Merged infos come from the
 * session's getMergedInfos task for this usage's id. Each returned entry becomes a UsageInfo built
 * from its path and offsets.
 */
package com.jetbrains.thinclient.find

import com.intellij.usageView.UsageInfo
import com.intellij.usages.UsageInfoAdapter
import com.jetbrains.codeWithMe.model.FindInProjectSession
import com.jetbrains.codeWithMe.model.RdFindUsage
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

/**
 * A usage that the backend found for a Find in Project search, shown from its [model]; its usage infos are asked from the search's [session]
 */
class ThinClientFindInProjectUsage internal constructor(
  private val lifetime: Lifetime,
  private val session: FindInProjectSession,
  val model: RdFindUsage,
) : UsageInfoAdapter {
  override fun getPath(): String = model.path

  override fun getLine(): Int = model.line

  override fun getMergedInfosAsync(): CompletableFuture<Array<UsageInfo>> {
    val future = CompletableFuture<Array<UsageInfo>>()
    // If the search has already ended, the future gets a CancellationException at once, without a
    // backend call.
    if (!lifetime.isAlive) {
      ThinClientFindInProjectUsageGetMergedInfosAsyncClosure(future).invoke(CancellationException("The search is over"))
      return future
    }
    // This is registered before the call, so a search that ends while the reply is still pending
    // also hands the future a CancellationException.
    lifetime.onTermination { ThinClientFindInProjectUsageGetMergedInfosAsyncClosure(future).invoke(CancellationException("The search is over")) }
    // A fault passes its own error on, and a cancellation passes a fresh CancellationException.
    session.getMergedInfos.start(lifetime, model.id).result.advise(lifetime) { result ->
      when (result) {
        is RdTaskResult.Success -> ThinClientFindInProjectUsageGetMergedInfosAsyncClosure2(future)
          .invoke(result.value.map { UsageInfo(it.path, it.startOffset, it.endOffset) }.toTypedArray())
        is RdTaskResult.Fault -> ThinClientFindInProjectUsageGetMergedInfosAsyncClosure(future).invoke(result.error)
        is RdTaskResult.Cancelled -> ThinClientFindInProjectUsageGetMergedInfosAsyncClosure(future).invoke(CancellationException())
        // Null only means the call has not settled yet, so the future is left as it is.
        null -> {}
      }
    }
    return future
  }

  override fun toString(): String = model.path + ":" + model.line
}
