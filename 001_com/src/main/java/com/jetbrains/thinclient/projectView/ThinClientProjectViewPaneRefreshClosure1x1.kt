/*
 * Refreshes one tree path in the pane's model, passing the structure flag, for use as a callback
 * that receives the path.
 */
package com.jetbrains.thinclient.projectView

import javax.swing.tree.TreePath

internal class ThinClientProjectViewPaneRefreshClosure1x1(
  private val pane: ThinClientProjectViewPane,
  private val structure: Boolean,
) : Function1<TreePath?, Unit> {
  override fun invoke(path: TreePath?) {
    // Any non-null binding instance skips the refresh, and a null path does too.
    if (ThinClientProjectViewPaneBinding.obtainInstanceOrNull() != null) return
    if (path == null) return
    pane.myTreeModel.refresh(listOf(path), structure)
  }
}
