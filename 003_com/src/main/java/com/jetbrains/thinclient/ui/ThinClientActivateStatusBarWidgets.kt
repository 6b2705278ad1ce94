/*
 * Runs as a startup activity each time a project is opened.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager

/**
 * Activates [com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager]
 * by requesting the project service.
 */
private class ThinClientActivateStatusBarWidgets : ProjectActivity {
  override suspend fun execute(project: Project) {
    // The returned service is discarded because only the lookup matters: requesting it makes the
    // platform create the manager.
    project.service<StatusBarWidgetsManager>()
  }
}
