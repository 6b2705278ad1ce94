package com.jetbrains.thinclient.projectView.dnd

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewDndFilesToReceive
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.codeWithMe.model.RdProjectViewToClientFsDndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.GraphicsEnvironment
import java.awt.Point
import java.awt.datatransfer.StringSelection
import java.awt.dnd.DnDConstants
import java.awt.dnd.DragGestureEvent
import java.awt.dnd.DragGestureRecognizer
import java.awt.dnd.DragSource
import java.awt.dnd.DragSourceContext
import java.awt.dnd.DragSourceDropEvent
import java.awt.event.MouseEvent
import javax.swing.JRootPane
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientDnDSourceTest {
  private val project = object : Project {
    override fun getName() = "dnd-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `project view items dropped outside the window are asked from the backend for the client's file system`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "drag and drop needs a display (run under Xvfb, as .ci/run does)")
    val model = RdProjectViewAsyncPane()
    val asked = ArrayList<AbstractRdProjectViewDndAction>()
    model.dnd.set { asked.add(it); RdProjectViewDndFilesToReceive(listOf("/tmp/Main.kt")) }
    val pane = ThinClientProjectViewPane(project, model)
    val rootPane = JRootPane().apply { setBounds(0, 0, 300, 200) }
    rootPane.contentPane.add(pane.tree)
    val source = ThinClientDnDSource(pane)
    val nodes = listOf(ThinClientProjectViewNode(model, RdProjectViewItem(7, 1, "Main.kt", true)),
                       ThinClientProjectViewNode(model, RdProjectViewItem(8, 1, "Util.kt", true)))

    source.startDragging(nodes)
    runBlocking { source.dragDropEnded(dropAt(Point(100, 100))).join() } // inside the window: nothing to transfer
    assertEquals(emptyList<AbstractRdProjectViewDndAction>(), asked)

    source.startDragging(nodes)
    runBlocking { source.dragDropEnded(dropAt(Point(2000, 1500))).join() }
    assertEquals(listOf(RdProjectViewToClientFsDndAction(listOf(7, 8))), asked)
  }

  private fun dropAt(location: Point): DragSourceDropEvent {
    val component = javax.swing.JLabel()
    val recognizer = object : DragGestureRecognizer(DragSource(), component, DnDConstants.ACTION_COPY) {
      override fun registerListeners() {}
      override fun unregisterListeners() {}
    }
    val press = MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0L, 0, 1, 1, 1, false)
    val trigger = DragGestureEvent(recognizer, DnDConstants.ACTION_COPY, Point(1, 1), listOf(press))
    val context = DragSourceContext(trigger, null, null, null, StringSelection("items"), null)
    return DragSourceDropEvent(context, DnDConstants.ACTION_COPY, true, location.x, location.y)
  }
}
