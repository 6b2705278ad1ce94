/*
 * A frontend action group that the platform updates on a background thread; it is disabled and
 * hidden whenever the new UI is active.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.ui.ExperimentalUI

class ThinClientCodeWithMeMainGroup : DefaultActionGroup(), ActionRemoteBehaviorSpecification.Frontend {
  override fun getActionUpdateThread() = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    // Shown only in the classic UI
    e.presentation.isEnabledAndVisible = !ExperimentalUI.isNewUI()
  }
}
