/*
 * Success callback that completes the wrapped future with the received array, possibly null; an
 * already completed future is left unchanged.
 */
package com.jetbrains.thinclient.find

import com.intellij.usageView.UsageInfo
import java.util.concurrent.CompletableFuture

internal class ThinClientFindInProjectUsageGetMergedInfosAsyncClosure2(private val future: CompletableFuture<Array<UsageInfo>>) :
    Function1<Array<UsageInfo>?, Unit> {
  override fun invoke(t: Array<UsageInfo>?) {
    future.complete(t)
  }
}
