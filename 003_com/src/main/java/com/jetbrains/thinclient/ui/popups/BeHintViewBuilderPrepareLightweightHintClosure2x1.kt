/*
 * Hint listener that runs a callback when its lightweight hint is hidden.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.ui.HintListener
import com.intellij.ui.LightweightHint
import java.util.EventObject

class BeHintViewBuilderPrepareLightweightHintClosure2x1 internal constructor(
  internal val lightweightHint: LightweightHint,
  internal val cb: () -> Unit,
) : HintListener {
  override fun hintHidden(event: EventObject) {
    // Unregistering first keeps later hide events from running the callback again.
    lightweightHint.removeHintListener(this)
    cb()
  }
}
