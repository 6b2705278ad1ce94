/*
 * Action that turns the new UI on; it is shown and enabled only while the new UI is off, and it
 * sets a dedicated icon for the selected state.
 */
package com.jetbrains.thinclient.settings

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.ui.ExperimentalUI

internal class EnableNewUiClientAction : BaseChangeUiAction() {
  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = !ExperimentalUI.isNewUI()
    e.presentation.setSelectedIcon(AllIcons.Actions.EnableNewUiSelected)
  }
}
