/*
 * Wraps a no-argument suspending action as a handler that takes an optional synchronization
 * session.
 */
package com.jetbrains.thinclient.settings

internal class SettingsSynchronizerOnSyncClosure2(private val action: suspend () -> Unit) :
        suspend (SettingsSynchronizer.SynchronizationSession?) -> Unit {
  override suspend fun invoke(session: SettingsSynchronizer.SynchronizationSession?) {
    // A null session ends the call before any collection, so the action is not wrapped.
    if (session == null) return

    session.collect(SettingsSynchronizerOnSyncClosure2x1(action))
  }
}
