/*
 * Wraps installing the focus watcher on one target component as a no-argument callback.
 */
package com.jetbrains.thinclient.lux

import java.awt.Component

internal class LuxEventSynchronizerLuxFocusWatcherInstallClosure(private val watcher: LuxEventSynchronizer.LuxFocusWatcher, private val target: Component) : () -> Unit {
  override fun invoke() {
    watcher.install(target)
  }
}
