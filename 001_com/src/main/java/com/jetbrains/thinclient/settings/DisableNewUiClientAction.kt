/*
 * Action that turns the new UI off; it is shown and enabled only while the new UI is on.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.ui.ExperimentalUI

internal class DisableNewUiClientAction : BaseChangeUiAction() {
  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = ExperimentalUI.isNewUI()
  }
}
