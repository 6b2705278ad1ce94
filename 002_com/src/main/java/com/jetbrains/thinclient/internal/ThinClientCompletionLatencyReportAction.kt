/*
 * Opens the completion latency report dialog for the event's project, and does nothing if the
 * service's control flag is off or the event has no project.
 */
package com.jetbrains.thinclient.internal

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys

class ThinClientCompletionLatencyReportAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    if (!ThinClientCompletionLatencyListenerService.controlFlag()) return
    val project = e.getData(CommonDataKeys.PROJECT) ?: return
    ThinClientCompletionLatencyReportDialog(project)
      .show()
  }
}
