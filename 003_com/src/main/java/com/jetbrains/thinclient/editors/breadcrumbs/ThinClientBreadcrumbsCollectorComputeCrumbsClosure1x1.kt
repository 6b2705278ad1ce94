package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.crumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.textControlModel

import kotlinx.coroutines.CoroutineScope

/**
 * Starts a new crumbs session at the given offset on the editor's text control model.
 */
internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(
  private val editor: Editor,
  private val offset: Int,
) : suspend (CoroutineScope) -> Unit {

  /**
   * Sets the crumbs session property of the editor's text control model, if there is one.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    editor
      .textControlModel
      ?.crumbsSession
      ?.set(CrumbSession(offset, 0))
  }
}
