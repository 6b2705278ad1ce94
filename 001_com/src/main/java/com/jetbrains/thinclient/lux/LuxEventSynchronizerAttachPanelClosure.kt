package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

internal class LuxEventSynchronizerAttachPanelClosure(private val panel: LuxFrontendPanel) : (LxRect?) -> Unit {
  override fun invoke(rect: LxRect?) {
    // input methods are only enabled while a rect is present
    val hasRect = rect != null
    panel.enableInputMethods(hasRect)
  }
}
