package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager

private class ThinClientActivateStatusBarWidgets : ProjectActivity {
  override suspend fun execute(project: Project) {
    // Forces creation of the project's status bar widgets manager service
    project.service<StatusBarWidgetsManager>()
  }
}
