/*
 * Suspend function object that starts the full IDE for the captured event's project when invoked,
 * ignoring the given scope.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import kotlinx.coroutines.CoroutineScope

internal class OpenFullIdeFromEmbeddedFrontendProcessActionActionPerformedClosure1x1(
  private val action: OpenFullIdeFromEmbeddedFrontendProcessAction,
  private val e: AnActionEvent,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The event's project, possibly null, is handed over as is.
    action.startFullIde(e.project)
  }
}
