/*
 * Runs as a suspending function that turns a shared flow of sync requests into calls to a
 * collector built from the listener and path.
 */
package com.jetbrains.thinclient.settings.shared

import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Debounces sync requests and handles only the most recent one.
@OptIn(FlowPreview::class)
internal class ThinClientSharedConfigFolderApplicationInitializedListenerSetupSyncDisabledPluginsClosure(
  private val syncDisabledPluginsRequests: MutableSharedFlow<Unit>,
  private val listener: ThinClientSharedConfigFolderApplicationInitializedListener,
  private val path: Path,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Collecting a MutableSharedFlow never completes, so this suspends until the caller's coroutine
   * is cancelled.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Requests at 0 and 50 ms collapse into one emission at 150 ms, and collectLatest cancels a
    // still-running handler when a newer request arrives.
    syncDisabledPluginsRequests
      .debounce(100)
      .collectLatest(ThinClientSharedConfigFolderApplicationInitializedListenerSetupSyncDisabledPluginsClosure1x1(listener, path))
  }
}
