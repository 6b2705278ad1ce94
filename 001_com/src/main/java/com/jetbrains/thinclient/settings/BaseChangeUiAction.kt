/*
 * Action that switches the new UI to the opposite of its current state; subclasses only decide
 * when it is visible.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.ui.ExperimentalUI

open class BaseChangeUiAction : AnAction(), DumbAware {

  override fun actionPerformed(e: AnActionEvent) {
    val ui = ExperimentalUI.getInstance()
    // The current state is read at click time, so one handler serves both directions.
    ui.setNewUIInternal(!ExperimentalUI.isNewUI(), false)
  }

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }
}
