/*
 * Supplies a folded range's description as a suspending call: it sends the stored request through
 * the viewer's model and wraps the reply in the type the folding support expects.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.diff.tools.util.FoldingModelSupport
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import kotlinx.coroutines.CoroutineScope

internal class FrontendTwoSideDiffViewerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(
  private val viewer: FrontendTwoSideDiffViewer,
  private val request: DiffFoldingDescriptionRequest,
) : suspend (CoroutineScope) -> FoldingModelSupport.FoldedRangeDescription? {
  override suspend fun invoke(scope: CoroutineScope): FoldingModelSupport.FoldedRangeDescription? {
    // Asks the backend for the folded range text; no reply means no description.
    return viewer.vcsModel.getFoldingDescription.startSuspending(request)?.let {
      // Keeps only the description text and anchor line from the reply.
      FoldingModelSupport.FoldedRangeDescription(it.description, it.anchorLine)
    }
  }
}
