/*
 * Cancels the given popup when the watched component is moved or resized, but only while
 * isDetached() returns false; both handlers run the same check.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.isDetached
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

internal class UnattendedHostMenuLabelActionActionPerformedClosure3(
  private val popup: JBPopup
) : ComponentAdapter() {
  override fun componentMoved(e: ComponentEvent?) {
    // The event argument is not read, so a null event is harmless.
    if (!isDetached()) {
      popup.cancel()
    }
  }

  override fun componentResized(e: ComponentEvent?) {
    if (!isDetached()) {
      popup.cancel()
    }
  }
}
