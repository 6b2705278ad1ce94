// Stand-in for the rd client's FrontendTextControlHost: the project's editors opened for backend text controls (each one told to the editor factory's listeners).
package com.jetbrains.rdclient.editors

import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.document.EditorSynchronizer
import com.jetbrains.rdclient.document.editorSynchronizer
import com.jetbrains.rdclient.document.textControlModel
import java.util.concurrent.CopyOnWriteArrayList

class FrontendTextControlHost {
  private val opened = CopyOnWriteArrayList<Editor>()

  val editors: List<Editor>
    get() = opened.toList()

  // Binds the editor to the backend's text control for the lifetime and lists it while that lasts.
  fun openEditor(editor: Editor, model: TextControlModel, lifetime: Lifetime) {
    editor.textControlModel = model
    editor.editorSynchronizer = EditorSynchronizer(lifetime)
    opened.add(editor)
    lifetime.onTermination { opened.remove(editor) }
    EditorFactory.getInstance().editorCreated(editor)
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): FrontendTextControlHost = project.service()
  }
}
