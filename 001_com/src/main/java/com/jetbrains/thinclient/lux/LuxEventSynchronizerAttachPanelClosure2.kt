/*
 * Undoes the panel wiring when invoked: unregisters the synchronizer as mouse, motion, wheel, key
 * and input method listener, clears the panel's input method requests, then turns input methods
 * back on.
 */
package com.jetbrains.thinclient.lux

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

internal class LuxEventSynchronizerAttachPanelClosure2(private val panel: LuxFrontendPanel, private val synchronizer: LuxEventSynchronizer) : () -> Unit {
  override fun invoke() {
    panel.removeMouseListener(synchronizer)
    panel.removeMouseMotionListener(synchronizer)
    panel.removeMouseWheelListener(synchronizer)
    panel.removeKeyListener(synchronizer)
    panel.removeInputMethodListener(synchronizer)
    panel.inputMethodRequests = null
    panel.enableInputMethods(true)
  }
}
