/*
 * Refreshes a fixed list of paths without structure changes, ignoring the path the callback
 * receives.
 */
package com.jetbrains.thinclient.projectView

import javax.swing.tree.TreePath

internal class ThinClientProjectViewPaneUpdatePresentationsFromRootClosure1x2(
  private val pane: ThinClientProjectViewPane,
  private val list: List<TreePath>,
) : Function1<TreePath?, Unit> {
  override fun invoke(path: TreePath?) {
    pane.myTreeModel.refresh(list, false)
  }
}
