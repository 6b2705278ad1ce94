/*
 * Gives GenericTreeVisitor a lambda that maps a project view item id to its parent id from the
 * model's items.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.thinclient.toolWindow.GenericTreeVisitor

class ThinClientTreeVisitor(model: RdProjectViewAsyncPane, id: Int) : GenericTreeVisitor(
  id, {
    val item: RdProjectViewItem? = model.items[it]
    /**
     * An id absent from model.items yields null.
     */
    if (item == null) {
      null
    } else {
      item.parentId
    }
  })
