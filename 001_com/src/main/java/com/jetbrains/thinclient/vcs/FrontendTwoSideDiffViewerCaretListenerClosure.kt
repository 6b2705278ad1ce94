/*
 * Saves the wrapped diff viewer's state by calling saveState each time a caret position changes.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.openapi.editor.event.CaretEvent
import com.intellij.openapi.editor.event.CaretListener

class FrontendTwoSideDiffViewerCaretListenerClosure(private val viewer: FrontendTwoSideDiffViewer) : CaretListener {
  override fun caretPositionChanged(event: CaretEvent) {
    viewer.saveState()
  }
}
