/*
 * Suspend closure that, run in a coroutine, resets the editor's crumbs session to the captured
 * offset. It does nothing when the editor has no text control model or that model has no crumbs
 * session.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.getCrumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.getTextControlModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(
  private val editor: Editor,
  private val offset: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val editorModel = editor.getTextControlModel() ?: return
    val session = editorModel.getCrumbsSession() ?: return
    // Each call replaces the session value with a new one built from the captured offset, with
    // zero as the second argument.
    session.set(CrumbSession(offset, 0))
  }
}
