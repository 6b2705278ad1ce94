/*
 * Checks where a drag from the project view tree ended and, only when the drop falls outside the
 * tree's window, builds a request to send the dragged items to the client file system and
 * schedules it on the backend off the UI thread.
 */
package com.jetbrains.thinclient.projectView.dnd

import java.awt.dnd.DragSourceDropEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThinClientDnDSourceDragDropEndClosure(
    private val dropEvent: DragSourceDropEvent,
    private val dndSource: ThinClientDnDSource,
    private val attachedObject: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A drop event with no location ends the closure without action.
        val dropLocation = dropEvent.location ?: return

        val rootPane = SwingUtilities.getRootPane(dndSource.pane.tree)
        if (rootPane == null) {
            return
        }
        // Converts the screen point in place into root pane coordinates, so the containment test
        // below compares like with like.
        SwingUtilities.convertPointFromScreen(dropLocation, rootPane)
        if (rootPane.contains(dropLocation)) {
            // Dropped inside this window: nothing to transfer to the client file system
            return
        }

        // The attached object is cast to project view items, and a null request stops the
        // transfer.
        val dndRequest = dndSource.createProjectViewToClientFsDndRequest(attachedObject as ThinClientDndAttachedObject.ProjectViewItems)
            ?: return
        withContext(Dispatchers.Default) {
            scheduleRunDndActionOnBackend(dndRequest, dndSource.pane)
        }
    }
}
