/*
 * Keeps the inherited new-item group state but disables it whenever a project is present and the
 * permission host denies write access.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.actions.WeighingNewActionGroup
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.thinclient.services.ThinClientPermissionHost

internal class ThinClientWeighingNewActionGroup : WeighingNewActionGroup() {

  override fun update(e: AnActionEvent) {
    super.update(e)

    // With no project, the superclass result stands.
    e.project ?: return
    e.presentation.isEnabled = e.presentation.isEnabled && ThinClientPermissionHost.getInstance().hasWriteAccess()
  }
}
