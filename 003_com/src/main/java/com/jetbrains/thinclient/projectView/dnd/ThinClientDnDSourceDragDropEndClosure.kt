/*
 * Runs when a drag from the project view tree ends: if the drop landed outside the tree's window,
 * it builds a request for the dragged items and schedules it on the backend off the calling
 * thread.
 */
package com.jetbrains.thinclient.projectView.dnd

import java.awt.dnd.DragSourceDropEvent

import javax.swing.SwingUtilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThinClientDnDSourceDragDropEndClosure(
  private val dropEvent: DragSourceDropEvent,
  private val dnDSource: ThinClientDnDSource,
  private val attachedObject: Any?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val dropLocation = dropEvent.location ?: return
    val rootPaneOfParentCompontent = SwingUtilities.getRootPane(dnDSource.pane.tree) ?: return
    // Screen coordinates become root pane coordinates so the contains check compares like with
    // like.
    SwingUtilities.convertPointFromScreen(dropLocation, rootPaneOfParentCompontent)
    // Dropped inside the window itself: nothing to hand over to the client file system
    if (rootPaneOfParentCompontent.contains(dropLocation)) return

    // A null or differently typed attached object makes this cast throw; a null request ends the
    // drop silently.
    val dnDReq = dnDSource.createProjectViewToClientFsDndRequest(attachedObject as ThinClientDndAttachedObject.ProjectViewItems) ?: return
    withContext(Dispatchers.Default) {
      scheduleRunDndActionOnBackend(dnDReq, dnDSource.pane)
    }
  }
}
