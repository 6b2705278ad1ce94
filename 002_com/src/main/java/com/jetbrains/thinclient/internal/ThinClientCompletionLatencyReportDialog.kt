/*
 * Modeless dialog with a read-only text area that shows the completion latency report of one
 * project.
 */
package com.jetbrains.thinclient.internal

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.JTextArea

/** Shows the completion latencies that [ThinClientCompletionLatencyListenerService] measured in the project. */
class ThinClientCompletionLatencyReportDialog(project: Project) : DialogWrapper(project, true, IdeModalityType.MODELESS) {
  /**
   * Computed once at construction, so the report is a snapshot and does not update while the
   * dialog stays open.
   */
  val reportText: String = ThinClientCompletionLatencyListenerService.report(project)

  init {
    title = "Completion Latency Report"
    init()
  }

  override fun createCenterPanel(): JComponent {
    val area = JTextArea(reportText, 8, 50)
    area.isEditable = false
    return JScrollPane(area)
  }
}
