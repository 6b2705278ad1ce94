/*
 * Converts a diff Range into a four-int array holding start1, end1, start2 and end2, in that
 * order.
 */
package com.jetbrains.thinclient.unattendedHost.diff

import com.intellij.diff.util.Range

internal object SideBySideHighlightingTrackerMyFoldingModelCreateStateItClosure : (Range) -> IntArray {
  override operator fun invoke(range: Range): IntArray {

    return intArrayOf(range.start1, range.end1, range.start2, range.end2)
  }
}
