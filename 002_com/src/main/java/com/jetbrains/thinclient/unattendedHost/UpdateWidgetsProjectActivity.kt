/*
 * Runs as a project startup activity and asks the project's StatusBarWidgetsManager to refresh two
 * thin-client widgets, the write-locks indicator and the status bar widget, on the event dispatch
 * thread.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.WindowManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.thinclient.connect.ThinClientStatusBarWidgetFactory
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWidgetsProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // Runs on the EDT with any modality, so the refresh is not held back while a modal dialog is
    // open.
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      // A project without a status bar is skipped, and no widget is refreshed.
      if (WindowManager.getInstance().getStatusBar(project) == null) return@withContext
      val widgetsManager = project.service<StatusBarWidgetsManager>()
      // Each factory class selects which widget to refresh, and both updates run in this order
      // inside one EDT block.
      widgetsManager.updateWidget(ThinClientWriteLocksIndicatorFactory::class.java)
      widgetsManager.updateWidget(ThinClientStatusBarWidgetFactory::class.java)
    }
  }
}
