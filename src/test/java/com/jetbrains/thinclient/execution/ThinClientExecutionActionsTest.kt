/*
 * Checks two parts of the thin client's run support. First, ExecutionActionSuppressor reports
 * execution as suppressed unless the connected backend's client permissions model grants run
 * access. Second, the all-configurations toggle takes its text from the backend's async
 * group-expand response and swaps its chevron icon when toggled. The first half drives runAccess
 * through a FrontendTestSession. The second half builds an AnActionEvent by hand, with a
 * DataContext that answers only the project and the response.
 */
package com.jetbrains.thinclient.execution

import com.intellij.execution.ExecutionActionSuppressor
import com.intellij.icons.AllIcons
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Toggleable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.clientPermissionsModel
import com.jetbrains.rdclient.actions.base.AsyncActionGroupExpandResponseElement
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientExecutionActionsTest {
  /**
   * Minimal project: it has a fixed name, it is never disposed, and dispose does nothing, which is
   * enough for the suppressor and the action to take it as their project.
   */
  private val project = object : Project {
    override fun getName() = "run-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `run and debug are suppressed until the backend grants run access, and the all-configurations toggle shows the backend's text`() {
    loadDescriptors()
    // Before any FrontendTestSession exists, there is no backend to grant run access, so
    // suppression must already hold.
    assertTrue(ExecutionActionSuppressor.isExecutionSuppressed(project), "not connected: no run access")
    FrontendTestSession().use { session ->
      assertTrue(ExecutionActionSuppressor.isExecutionSuppressed(project))
      // Setting runAccess to true and then back to false shows that the suppressor reads the
      // permission's current value on each call rather than keeping the first one it saw.
      session.protocol.clientPermissionsModel.runAccess.value = true
      assertFalse(ExecutionActionSuppressor.isExecutionSuppressed(project))
      session.protocol.clientPermissionsModel.runAccess.value = false
      assertTrue(ExecutionActionSuppressor.isExecutionSuppressed(project))
    }

    val toggle = ActionManager.getInstance().getAction("ThinClient.AllRunConfigurationsToggle") as ThinClientAllRunConfigurationsToggle
    val response = AsyncActionGroupExpandResponseElement(listOf(
      AsyncActionGroupExpandResponseElement.ActionPresentation("ThinClient.AllRunConfigurationsToggle",
                                                               AsyncActionGroupExpandResponseElement.PresentationModel("All Configurations (7)"))))
    // Every key other than the project and the expand response answers null, so the toggle can get
    // its text only from the response built above.
    val context = DataContext {
      when (it) {
        CommonDataKeys.PROJECT.name -> project
        AsyncActionGroupExpandResponseElement.KEY.name -> response
        else -> null
      }
    }
    // The event works on a copy of the template presentation, so changes made by update and
    // actionPerformed never reach the action's shared template.
    val presentation = Presentation().apply { copyFrom(toggle.templatePresentation) }
    val event = AnActionEvent(context, presentation, "RunToolbarWidget")
    // The starting state is read instead of assumed, so the checks hold whichever selection the
    // toggle already had: ChevronDown goes with selected and ChevronRight with not selected.
    val before = toggle.isSelected(event)
    toggle.update(event)
    assertEquals("All Configurations (7)", presentation.text)
    assertEquals(if (before) AllIcons.General.ChevronDown else AllIcons.General.ChevronRight, presentation.icon)
    toggle.actionPerformed(event)
    assertEquals(!before, Toggleable.isSelected(presentation))
    assertEquals(if (!before) AllIcons.General.ChevronDown else AllIcons.General.ChevronRight, presentation.icon)
    // Puts the selection back to its starting state so that the toggle is left as it was found.
    toggle.setSelected(event, before)
  }
}
