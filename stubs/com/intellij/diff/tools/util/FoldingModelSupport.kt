// Stand-in for the IDE platform's FoldingModelSupport: the description shown on a folded block of unchanged lines.
package com.intellij.diff.tools.util

open class FoldingModelSupport {
  data class FoldedRangeDescription(val description: String?, val anchorLine: Int)
}
