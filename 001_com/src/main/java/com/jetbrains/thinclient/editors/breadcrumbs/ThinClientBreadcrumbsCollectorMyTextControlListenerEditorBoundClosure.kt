/*
 * Callback that rebuilds the breadcrumb component for the editor's text editor, using the file
 * editor manager and the editor's virtual file. It passes the global breadcrumbs-above setting and
 * ignores its Boolean argument.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.impl.text.TextEditorProvider
import com.intellij.openapi.project.Project
import com.intellij.xml.breadcrumbs.reinitBreadcrumbComponent
import com.jetbrains.rd.ide.model.TextControlId

private const val TRACE_PREFIX = ""

internal class ThinClientBreadcrumbsCollectorMyTextControlListenerEditorBoundClosure(
  private val project: Project,
  private val editor: Editor,
  private val textControlId: TextControlId,
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    val manager = FileEditorManager.getInstance(project)
    // Editors without a backing virtual file are skipped before anything is traced or rebuilt.
    val vf = editor.virtualFile ?: return
    ThinClientBreadcrumbsCollector.logger.trace(TRACE_PREFIX + textControlId)
    val editorProvider = TextEditorProvider.getInstance()
    // The setting is read on every call, so a changed placement applies at the next notification.
    reinitBreadcrumbComponent(editorProvider.getTextEditor(editor), manager, vf, EditorSettingsExternalizable.getInstance().isBreadcrumbsAbove)
  }
}
