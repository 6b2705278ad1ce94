/*
 * Suspending function object that sends the stored request through VcsModel.getFoldingDescription
 * and turns the reply into a FoldingModelSupport.FoldedRangeDescription.
 */
package com.jetbrains.thinclient.unattendedHost.diff

import com.intellij.diff.tools.util.FoldingModelSupport
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import com.jetbrains.rd.ide.model.VcsModel
import kotlinx.coroutines.CoroutineScope

internal class SideBySideHighlightingTrackerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(
  private val vcsModel: VcsModel,
  private val request: DiffFoldingDescriptionRequest
) : suspend (CoroutineScope) -> FoldingModelSupport.FoldedRangeDescription? {
  override suspend fun invoke(scope: CoroutineScope): FoldingModelSupport.FoldedRangeDescription? {
    // A null reply gives a null result, so there is no description; otherwise the reply's
    // description and anchorLine are passed across unchanged.
    return vcsModel.getFoldingDescription.startSuspending(request)?.let { reply ->
      FoldingModelSupport.FoldedRangeDescription(reply.description, reply.anchorLine)
    }
  }
}
