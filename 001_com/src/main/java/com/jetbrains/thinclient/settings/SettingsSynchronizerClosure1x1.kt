/*
 * Runs an endless sync loop for a synchronization session, pausing two seconds between rounds. It
 * stops only when the coroutine is cancelled or when sync throws.
 */
package com.jetbrains.thinclient.settings

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class SettingsSynchronizerClosure1x1 : suspend (SettingsSynchronizer.SynchronizationSession?) -> Unit {
  override suspend operator fun invoke(session: SettingsSynchronizer.SynchronizationSession?) {
    // A null session has nothing to sync, so the loop never starts.
    if (session == null) return
    // Keep syncing the session, pausing two seconds between rounds
    while (true) {
      session.sync()
      delay(2.seconds)
    }
  }
}
