/*
 * Builds a generic tree visitor whose parent lookup reads each item's parent id from the async
 * pane model.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.thinclient.toolWindow.generic.GenericTreeVisitor

class ThinClientTreeVisitor(
  model: RdProjectViewAsyncPane,
  id: Int,
) : GenericTreeVisitor(id, getParent=getParent@{
  /**
   * Any guard flags end the walk upward here.
   */
  if (ThinClientProjectViewPaneBinding.guardFlags() != null) return@getParent null
  val item = model.items[it] ?: return@getParent null
  item.parentId
})
