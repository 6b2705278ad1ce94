/*
 * Unregisters the synchronizer from the window's focus and window listeners when invoked as a
 * no-argument callback.
 */
package com.jetbrains.thinclient.lux

import java.awt.Window

internal class LuxEventSynchronizerAttachWindowClosure(private val window: Window, private val synchronizer: LuxEventSynchronizer) : () -> Unit {
  override fun invoke() {
    window.removeWindowFocusListener(synchronizer)
    window.removeWindowListener(synchronizer)
  }
}
