package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.settings.CodeVisionSettingsLiveModel
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.document.textControlModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * Code vision of the frontend: follows the backend's code vision settings and shows the code vision of the editors
 * of backend text controls
 */
internal class ThinClientCodeVisionHost private constructor(val project: Project) {
  val lifeSettingModel = CodeVisionSettingsLiveModel()

  private val backendEditors = ConcurrentHashMap<TextControlId, Editor>()

  val subscribedEditors: Map<TextControlId, Editor>
    get() = HashMap(backendEditors)

  fun isEditorApplicable(editor: Editor): Boolean = editor.project == project && editor.textControlModel != null

  fun subscribeForBackendEditor(textControlId: TextControlId, textControlLifetime: Lifetime, editor: Editor) {
    backendEditors[textControlId] = editor
    textControlLifetime.onTermination { backendEditors.remove(textControlId, editor) }
  }

  private fun start() {
    runBlocking { ThinClientCodeVisionHostClosure(project, project.lifetime, this@ThinClientCodeVisionHost).invoke(this) }
  }

  companion object {
    private val hosts = ConcurrentHashMap<Project, ThinClientCodeVisionHost>()

    @JvmStatic
    fun getInstance(project: Project): ThinClientCodeVisionHost =
      hosts.computeIfAbsent(project) { ThinClientCodeVisionHost(it).apply { start() } }
  }
}
