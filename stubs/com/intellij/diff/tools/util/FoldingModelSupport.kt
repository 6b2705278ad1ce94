// Stand-in for the IDE platform's FoldingModelSupport: the folded blocks of unchanged lines of a diff, each shown with the description its model gives.
package com.intellij.diff.tools.util

open class FoldingModelSupport {
  data class FoldedRangeDescription(val description: String?, val anchorLine: Int)

  /** The description shown on the folded lines [startLine, endLine) of a side; none unless the model gives one */
  open fun getDescription(side: Int, startLine: Int, endLine: Int): FoldedRangeDescription? = null
}
