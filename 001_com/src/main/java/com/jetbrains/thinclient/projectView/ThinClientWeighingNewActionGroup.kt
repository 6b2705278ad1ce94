/*
 * Extends the weighing new-action group so that, after the base update, its enabled state also
 * depends on guard flags and the client's write access.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.actions.WeighingNewActionGroup
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.thinclient.services.ThinClientPermissionHost

class ThinClientWeighingNewActionGroup : WeighingNewActionGroup() {

  override fun update(e: AnActionEvent) {
    super.update(e)
    val flags = ThinClientProjectViewPaneBinding.guardFlags()
    // With no project, the state set by the base update stands.
    e.project ?: return
    val presentation = e.presentation
    val enabled = presentation.isEnabled
    // Only stays enabled when the client may write to the project
    presentation.isEnabled = if (flags != null) enabled else enabled && ThinClientPermissionHost.getInstance().hasWriteAccess()
  }
}
