/*
 * Tracks one drag from the project view. startDragging records the dragged nodes. When the drop
 * ends, the recorded items are taken and cleared, and the drop is handled in a coroutine on the
 * EDT. createProjectViewToClientFsDndRequest turns the items into a request carrying their ids.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.RdProjectViewToClientFsDndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.dnd.DragSourceAdapter
import java.awt.dnd.DragSourceDropEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Drags of project view items: dropped outside the client's window, the items go to the client's file system
 */
internal class ThinClientDnDSource(val pane: ThinClientProjectViewPane) : DragSourceAdapter() {
  /**
   * SupervisorJob keeps a failed drop handler from cancelling the scope for later drops.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.EDT)

  /**
   * Volatile because the value set when a drag starts is read and cleared when it ends.
   */
  @Volatile
  private var attachedObject: Any? = null

  fun startDragging(nodes: List<ThinClientProjectViewNode>): ThinClientDndAttachedObject.ProjectViewItems =
    ThinClientDndAttachedObject.ProjectViewItems(nodes).also { attachedObject = it }

  fun createProjectViewToClientFsDndRequest(items: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? {
    // No dragged nodes yields null rather than a request with no ids.
    if (items.nodes.isEmpty()) return null
    return RdProjectViewToClientFsDndAction(items.nodes.map { it.item.id })
  }

  override fun dragDropEnd(dsde: DragSourceDropEvent) {
    dragDropEnded(dsde)
  }

  fun dragDropEnded(dsde: DragSourceDropEvent): Job {
    // Read and cleared before launching, so a repeated end event finds null, and the coroutine
    // works on the captured value.
    val attached = attachedObject
    attachedObject = null
    // The Job is returned so a caller can wait for or cancel the drop handling.
    return scope.launch { ThinClientDnDSourceDragDropEndClosure(dsde, this@ThinClientDnDSource, attached).invoke(this) }
  }
}
