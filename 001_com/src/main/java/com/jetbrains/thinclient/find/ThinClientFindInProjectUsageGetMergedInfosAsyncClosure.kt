/*
 * Error callback that completes the wrapped future exceptionally with the Throwable it receives;
 * the future's first completion wins.
 */
package com.jetbrains.thinclient.find

import com.intellij.usageView.UsageInfo
import java.util.concurrent.CompletableFuture

internal class ThinClientFindInProjectUsageGetMergedInfosAsyncClosure(private val future: CompletableFuture<Array<UsageInfo>>) :
    Function1<Throwable?, Unit> {
  override fun invoke(error: Throwable?) {
    future.completeExceptionally(error)
  }
}
