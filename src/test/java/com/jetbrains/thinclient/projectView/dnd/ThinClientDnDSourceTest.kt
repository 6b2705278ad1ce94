/*
 * Checks, with a real mouse driven by a Robot, what happens when a node of the project view tree
 * is dragged. Dragging it out of its window asks the backend's dnd call to move the item to the
 * client's file system, while a drop inside the window asks nothing. The pane's tree is put into a
 * plain frame at the screen origin. The frame is disposed in a finally block.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.projectView.ProjectView
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewDndFilesToReceive
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.codeWithMe.model.RdProjectViewToClientFsDndAction
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.waitFor
import java.awt.GraphicsEnvironment
import java.awt.Point
import java.awt.Robot
import java.awt.event.InputEvent
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JFrame
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientDnDSourceTest {
  @Test
  fun `a project view node dragged out of the window is asked from the backend for the client's file system`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "drag and drop needs a display (run under Xvfb, as .ci/run does)")
    ConnectedClient().use { client ->
      val model = RdProjectViewAsyncPane()
      model.items[7] = RdProjectViewItem(7, null, "Main.kt", true)
      val asked = CopyOnWriteArrayList<AbstractRdProjectViewDndAction>()
      // Records each dnd request and answers it with one file to receive.
      model.dnd.set { asked.add(it); RdProjectViewDndFilesToReceive(listOf("/tmp/Main.kt")) }
      client.protocol.projectViewModel.panes["ProjectPane"] = model
      val pane = ProjectView.getInstance(client.project).panes.single() as ThinClientProjectViewPane
      val frame = JFrame() // the Project tool window, showing the pane's tree
      SwingUtilities.invokeAndWait { frame.add(pane.tree); frame.setBounds(0, 0, 300, 200); frame.isVisible = true }
      try {
        waitFor(pumpEdt = true) { pane.tree.isShowing && pane.tree.rowCount == 1 }
        val row = pane.tree.getRowBounds(0)
        // Grabs the only row 5 pixels in from its left edge and at half its height, in screen
        // coordinates.
        val node = Point(pane.tree.locationOnScreen.x + row.x + 5, pane.tree.locationOnScreen.y + row.y + row.height / 2)
        drag(node, Point(node.x + 60, node.y + 60)) // dropped inside the window: nothing to transfer
        // The point (500, 400) lies outside the 300 by 200 frame at the origin, so this drop
        // leaves the window.
        drag(node, Point(500, 400))
        waitFor(pumpEdt = true) { asked.isNotEmpty() }
        // Only the outside drop produced a request, and it names item 7.
        assertEquals(listOf(RdProjectViewToClientFsDndAction(listOf(7))), asked)
      }
      finally {
        SwingUtilities.invokeAndWait { frame.dispose() }
      }
    }
  }

  /**
   * Moves the real pointer from one point to the other with the button held, with 20 ms between
   * robot events.
   */
  private fun drag(from: Point, to: Point) {
    val robot = Robot().apply { autoDelay = 20 }
    robot.mouseMove(from.x, from.y)
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
    // Moves in ten interpolated steps, multiplying before dividing. For example, going from x 10
    // to x 510, step 3 gives 10 + 500 * 3 / 10 = 160.
    for (step in 1..10) robot.mouseMove(from.x + (to.x - from.x) * step / 10, from.y + (to.y - from.y) * step / 10)
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
    // Waits for the resulting events to be processed before the next drag starts.
    robot.waitForIdle()
  }
}
