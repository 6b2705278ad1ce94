// Stand-in for the IDE platform's ActionUpdaterInterceptor: an extension that may step into the expansion of an action group.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.extensions.ExtensionPointName

interface ActionUpdaterInterceptor {
  suspend fun expandActionGroup(group: ActionGroup, event: AnActionEvent, original: suspend () -> List<AnAction>): List<AnAction> = original()

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ActionUpdaterInterceptor> = ExtensionPointName("com.intellij.actionUpdaterInterceptor")
  }
}
