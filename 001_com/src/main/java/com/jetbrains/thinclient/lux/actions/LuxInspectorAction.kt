package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

/** Opens the Lux inspector (an internal tool): the client's Lux components and what goes between them and the backend. */
internal class LuxInspectorAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    LuxInspectorDialog(e.project).show()
  }
}
