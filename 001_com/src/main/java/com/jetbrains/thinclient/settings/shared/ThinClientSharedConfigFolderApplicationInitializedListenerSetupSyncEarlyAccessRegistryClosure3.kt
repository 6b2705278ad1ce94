/*
 * Runs as a suspend function object that listens to a shared flow of Unit signals, debounces them,
 * and hands each surviving signal to a collector built from the listener and path.
 */
package com.jetbrains.thinclient.settings.shared

import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * The opt-in is required because debounce is a FlowPreview API.
 */
@OptIn(FlowPreview::class)
internal class ThinClientSharedConfigFolderApplicationInitializedListenerSetupSyncEarlyAccessRegistryClosure3(
  private val saveEarlyAccessRegistryRequests: MutableSharedFlow<Unit>,
  private val listener: ThinClientSharedConfigFolderApplicationInitializedListener,
  private val path: Path,
) : suspend (CoroutineScope) -> Unit {
  // Coalesces bursts of save requests and saves only the latest one
  override suspend fun invoke(scope: CoroutineScope) {
    // A signal passes only after 100 ms with no newer one, and collectLatest cancels a
    // still-running collector when another arrives; because a shared flow never completes, this
    // suspends until the calling coroutine is cancelled.
    saveEarlyAccessRegistryRequests
      .debounce(100)
      .collectLatest(ThinClientSharedConfigFolderApplicationInitializedListenerSetupSyncEarlyAccessRegistryClosure3x1(listener, path))
  }
}
