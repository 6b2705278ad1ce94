/*
 * Client-side action that collects zipped logs together with remote ones, relying on the base
 * action's flow and overriding only the icon, the log-gathering call and the remote-availability
 * check.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.diagnostics.CollectZippedLogsWithRemoteActionBase
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.io.File

class ClientCollectZippedLogsWithRemoteAction : CollectZippedLogsWithRemoteActionBase(), DumbAware {
  override fun getActionUpdateThread() = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    // The icon is replaced only in the unattended host menu label place; elsewhere the
    // presentation is left untouched.
    if (e.place != UnattendedHostMenuLabelAction.ACTION_PLACE) return
    // The presentation is cloned, given the preview icon, then copied back.
    val originalIcon = e.presentation.clone()
    originalIcon.icon = AllIcons.Actions.Preview
    e.presentation.copyFrom(originalIcon)
  }

  override suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File? = collectLogsFromClient(project, collectClientLogs)

  /**
   * Remote collection is reported as possible, with or without a project.
   */
  override fun canCollectRemoteLogs(project: Project?): Boolean = true
}
