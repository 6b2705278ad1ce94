/*
 * Selects a tree path in the pane and optionally focuses the tree, as a callback that receives the
 * path; selection happens only when no binding instance exists.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.tree.TreeUtil
import javax.swing.tree.TreePath

internal class ThinClientProjectViewPaneSelectClosure(
  private val pane: ThinClientProjectViewPane,
  private val requestFocus: Boolean,
) : Function1<TreePath?, Unit> {
  override fun invoke(path: TreePath?) {
    val guard = ThinClientProjectViewPaneBinding.obtainInstanceOrNull()
      if (guard == null) {
          if (path == null) return
          TreeUtil.selectPath(pane.tree, path)
      }
    // A present binding always requests focus; without one, focus follows requestFocus, but a null
    // path returned earlier and skips it.
    if (guard != null || requestFocus) {
      pane.tree.requestFocus()
    }
  }
}
