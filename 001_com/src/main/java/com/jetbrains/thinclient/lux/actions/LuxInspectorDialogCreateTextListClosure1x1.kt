/*
 * Sets a string list's model for a holder: empty when highlighting is off or the holder is null,
 * otherwise a new text model for that holder.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel

class LuxInspectorDialogCreateTextListClosure1x1(val list: JBList<String>) : (LuxFrontendComponentHolder?) -> Unit {
  override fun invoke(it: LuxFrontendComponentHolder?) {
    list.model = if (!LuxHighlighter.isEnabled() || it == null) {
      DefaultListModel<String>()
    } else {
      LuxTextListModel(it)
    }
  }
}
