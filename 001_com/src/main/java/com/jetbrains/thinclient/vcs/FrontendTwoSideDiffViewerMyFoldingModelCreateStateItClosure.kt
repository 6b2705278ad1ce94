/*
 * Flattens a diff range into an IntArray in the order start1, end1, start2, end2.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.diff.util.Range

internal object FrontendTwoSideDiffViewerMyFoldingModelCreateStateItClosure : (Range) -> IntArray {
  override fun invoke(range: Range): IntArray {
    return intArrayOf(range.start1, range.end1, range.start2, range.end2)
  }
}
