/*
 * Suspend lambda that sets a new breadcrumb session at the given offset on the editor's text
 * control model.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.crumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.textControlModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(
  private val editor: Editor,
  private val offset: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null model or a null session property ends the call silently, so nothing is set.
    val textControlModel = editor.textControlModel ?: return
    val crumbsSession = textControlModel.crumbsSession ?: return
    crumbsSession.set(CrumbSession(offset, 0))
  }
}
