/*
 * Releases one captured editor through the editor factory when invoked as a no-argument function,
 * doing nothing if it is already disposed.
 */
package com.jetbrains.thinclient.build

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory

private class ThinClientBuildModelListenerReleaseEventEditorsClosure1x1(private val editor: Editor): () -> Unit {
  override fun invoke() {
    if (!editor.isDisposed) {
      EditorFactory.getInstance().releaseEditor(editor)
    }
  }
}
