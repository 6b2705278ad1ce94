package com.jetbrains.thinclient.session

import com.intellij.platform.util.coroutines.childScope
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Subscribes to the solutions model from RD to receive connected
 * solution notifications from the remote.
 */
internal class SolutionsViewSubscriber(private val appServices: AppServices) {
  /**
   * Subscribes to `appServices.model.solutions` via `view` in a supervisor
   * child scope of [scope], then suspends until cancellation.
   */
  suspend fun subscribe(scope: CoroutineScope, lifetime: Lifetime) {
    val childScope = scope.childScope(supervisor = true)
    appServices.model.solutions.view(lifetime, SolutionViewHandler(childScope, appServices))
    awaitCancellation()
  }
}
