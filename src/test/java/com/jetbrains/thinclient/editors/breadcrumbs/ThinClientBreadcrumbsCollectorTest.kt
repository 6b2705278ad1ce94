/*
 * Checks ThinClientBreadcrumbsCollector against the text control model attached to an editor.
 * Computing crumbs for an offset opens a crumb session on the model with that offset. The backend
 * side, played here by a subscription to breadcrumbsSession, answers by setting the crumbs. The
 * collector turns each crumb model into a crumb with its text, tooltip and context actions.
 * Running a context action sends the Swing event's id, command, time and modifiers back through
 * the crumb action's actionExecute.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.xml.breadcrumbs.FileBreadcrumbsCollector
import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbActionEvent
import com.jetbrains.rd.ide.model.CrumbModel
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.document.textControlModel
import java.awt.event.ActionEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientBreadcrumbsCollectorTest {
  private val project = object : Project {
    override fun getName() = "crumbs-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `breadcrumbs show the crumbs the backend answers for the offset, and their actions go back to the backend`() {
    loadDescriptors()
    // An editor that carries only a project and user data; the text control model is attached to
    // it through the textControlModel property.
    val editor = object : UserDataHolderBase(), Editor {
      override fun getProject() = this@ThinClientBreadcrumbsCollectorTest.project
    }
    val model = TextControlModel(TextControlId("Main.kt"))
    editor.textControlModel = model
    val executed = ArrayList<CrumbActionEvent>()
    val goTo = CrumbAction("Go to declaration").apply { actionExecute.set { executed.add(it) } }
    val backendLifetime = LifetimeDefinition()
    // Answers only non-null sessions and puts the session's offset into the second crumb's
    // tooltip, so offset 120 gives "at 120".
    model.breadcrumbsSession.advise(backendLifetime) { session: CrumbSession? ->
      if (session != null) {
        model.crumbs.value = listOf(CrumbModel("class Main", null, emptyList()),
                                    CrumbModel("fun main", "at ${session.offset}", listOf(goTo)))
      }
    }

    val collector = FileBreadcrumbsCollector.EP_NAME.extensionList.filterIsInstance<ThinClientBreadcrumbsCollector>().single()
    // The crumbs are read as soon as computeCrumbs returns, so the answer must already be in place
    // by then.
    val crumbs = collector.computeCrumbs(editor, 120).toList()
    // The backend subscription ends before the asserts; the session value stays as it was set.
    backendLifetime.terminate()

    assertEquals(CrumbSession(120, 0), model.breadcrumbsSession.value)
    assertEquals(listOf("class Main", "fun main"), crumbs.map { it.text })
    assertEquals("at 120", crumbs[1].tooltip)
    val action = crumbs[1].contextActions.single()
    assertEquals("Go to declaration", action.getValue(javax.swing.Action.NAME))
    // Only the id, command, time and modifiers are compared; the source object is not part of the
    // sent event.
    action.actionPerformed(ActionEvent(this, ActionEvent.ACTION_PERFORMED, "goTo", 0L, ActionEvent.CTRL_MASK))
    assertEquals(listOf(CrumbActionEvent(ActionEvent.ACTION_PERFORMED, "goTo", 0L, ActionEvent.CTRL_MASK)), executed)
  }
}
