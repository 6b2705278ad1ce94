/*
 * Keeps a map from backend text control ids to the editors of this project that show them. An
 * editor-factory listener, disposed with the project's lifetime, adds each new editor that has a
 * text control id, a synchronizer lifetime and a text control model, and the end of that lifetime
 * removes the entry. The constructor then runs ThinClientCodeVisionHostClosure on the project's
 * lifetime.
 */
package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.settings.CodeVisionSettingsLiveModel
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.event.EditorFactoryEvent
import com.intellij.openapi.editor.event.EditorFactoryListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.document.editorSynchronizer
import com.jetbrains.rdclient.document.textControlId
import com.jetbrains.rdclient.document.textControlModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * Code vision of the frontend (a project service that the project makes when it opens): follows the backend's code
 * vision settings and shows the code vision of the editors of backend text controls, those open when it starts and
 * those opened later
 */
internal class ThinClientCodeVisionHost private constructor(val project: Project) {
  val lifeSettingModel = CodeVisionSettingsLiveModel()

  private val backendEditors = ConcurrentHashMap<TextControlId, Editor>()

  /**
   * Returns a copy, so callers can iterate it while entries change on other threads.
   */
  val subscribedEditors: Map<TextControlId, Editor>
    get() = HashMap(backendEditors)

  init {
    EditorFactory.getInstance().addEditorFactoryListener(object : EditorFactoryListener {
      override fun editorCreated(event: EditorFactoryEvent) {
        val editor = event.editor
        val textControlId = editor.textControlId ?: return
        val textControlLifetime = editor.editorSynchronizer?.textControlLifetime ?: return
        if (isEditorApplicable(editor)) subscribeForBackendEditor(textControlId, textControlLifetime, editor)
      }
    }, project.lifetime.createNestedDisposable())
    // Blocks the constructing thread until the closure and any coroutine it starts in this scope
    // complete.
    runBlocking { ThinClientCodeVisionHostClosure(project, project.lifetime, this@ThinClientCodeVisionHost).invoke(this) }
  }

  fun isEditorApplicable(editor: Editor): Boolean = editor.project == project && editor.textControlModel != null

  fun subscribeForBackendEditor(textControlId: TextControlId, textControlLifetime: Lifetime, editor: Editor) {
    backendEditors[textControlId] = editor
    // The two-argument remove drops the entry only while the id still maps to this editor, so a
    // later editor under the same id outlives the end of the earlier one.
    textControlLifetime.onTermination { backendEditors.remove(textControlId, editor) }
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ThinClientCodeVisionHost = project.service()
  }
}
