/*
 * Loads the descriptors, then checks the registered ThinClientActionUpdaterInterceptor on the main
 * group: it returns exactly what the original expansion gives and calls that expansion once. The
 * group's update shows the group while the new UI is overridden off and hides it while it is
 * overridden on.
 */
package com.jetbrains.thinclient.actions

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.impl.ActionUpdaterInterceptor
import com.intellij.openapi.project.Project
import com.intellij.ui.NewUiValue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientActionUpdaterInterceptorTest {
  private val project = object : Project {
    override fun getName() = "demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the registered interceptor expands the registered main group to the original children, and the group shows only in the classic UI`() {
    loadDescriptors()
    val actionManager = ActionManager.getInstance()
    // The cast fails if the id is registered to another class.
    val group = actionManager.getAction("ThinClient.CodeWithMeMainGroup") as ThinClientCodeWithMeMainGroup
    val report = actionManager.getAction("ThinClient.CompletionLatencyReport")
    val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null },
                              group.templatePresentation.clone(), "MainMenu")
    // Confirms the data context hands the project to the event before the group relies on it.
    assertEquals(project, event.project)

    val interceptor = ActionUpdaterInterceptor.EP_NAME.extensionList.filterIsInstance<ThinClientActionUpdaterInterceptor>().single()
    var originalCalls = 0
    val expanded = runBlocking {
      // The original expansion is counted so the test can see that it ran exactly once.
      interceptor.expandActionGroup(group, event) { originalCalls++; listOf(report, group) }
    }
    assertEquals(listOf(report, group), expanded)
    assertEquals(1, originalCalls)

    // Each override is followed by an update on the same event, so the presentation reflects that
    // setting.
    NewUiValue.overrideNewUiForOneRemDevSession(false)
    group.update(event)
    assertTrue(event.presentation.isEnabledAndVisible)
    NewUiValue.overrideNewUiForOneRemDevSession(true)
    group.update(event)
    assertFalse(event.presentation.isEnabledAndVisible)
  }
}
