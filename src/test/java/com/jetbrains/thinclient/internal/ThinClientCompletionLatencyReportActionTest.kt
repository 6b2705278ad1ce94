/*
 * Checks the thin client's completion latency measurement and its report. Announcing a new active
 * lookup on the message bus starts a watch. Refreshes that come before the lookup has items leave
 * the watch running; the first refresh with items stops it and records one latency; later
 * refreshes add nothing. The report action then shows a dialog whose text gives the project, the
 * number of lookups and the largest latency.
 */
package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupManagerListener
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import java.awt.GraphicsEnvironment
import java.awt.Window
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientCompletionLatencyReportActionTest {
  private val project = object : Project {
    override fun getName() = "latency-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the report action shows the latency that the lookup listener measured until the items came`() {
    // The test is skipped when no display is available, since the dialog cannot be shown.
    assumeFalse(GraphicsEnvironment.isHeadless(), "the report dialog needs a display (run under Xvfb, as .ci/run does)")
    loadDescriptors()
    val lookup = LookupImpl(project)
    val bus = ApplicationManager.getApplication().messageBus
    // Switching from no lookup to this one is the event that starts the watch.
    bus.syncPublisher(LookupManagerListener.TOPIC).activeLookupChanged(null, lookup)
    // Two 60 ms pauses before the items arrive set the lower bound of 120 ms checked below; the
    // upper bound of 5 000 ms leaves room for a slow machine.
    Thread.sleep(60)
    lookup.refreshUi() // still no items: the watch goes on
    Thread.sleep(60)
    lookup.addItem(object : LookupElement() {
      override fun getLookupString() = "println"
    })
    lookup.refreshUi() // the items came: the watch stops
    lookup.refreshUi() // a later refresh measures nothing more

    val latencies = ThinClientCompletionLatencyListenerService.getLatencies(project)
    // Three refreshes produced exactly one measurement for the one lookup.
    assertEquals(1, latencies.size)
    assertTrue(latencies.single() in 120L..5_000L, "latency " + latencies)

    val action = ActionManager.getInstance().getAction("ThinClient.CompletionLatencyReport")
    val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null },
                              action.templatePresentation.clone(), "MainMenu")
    // The action runs on the event dispatch thread, and invokeAndWait returns only after it has
    // finished.
    SwingUtilities.invokeAndWait { action.actionPerformed(event) }

    // Exactly one visible report dialog must exist, otherwise single throws.
    val dialog = Window.getWindows().filterIsInstance<ThinClientCompletionLatencyReportDialog>().single { it.isVisible }
    try {
      assertTrue(dialog.reportText.startsWith("Completion latency in latency-demo: 1 lookups"), dialog.reportText)
      // The maximum shown is the single recorded latency, in milliseconds.
      assertTrue(dialog.reportText.contains("max: ${latencies.single()} ms"), dialog.reportText)
    }
    finally {
      // The dialog is closed on the event dispatch thread even when an assertion fails, so no
      // window outlives the test.
      SwingUtilities.invokeAndWait { dialog.close(DialogWrapper.OK_EXIT_CODE) }
    }
  }
}
