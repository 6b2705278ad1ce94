/*
 * Hooks into action updating so that group expansion passes through a closure. The closure runs
 * the original expansion and returns its actions unchanged.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.impl.ActionUpdaterInterceptor

private const val fastTrackExpandKey: String = ""

class ThinClientActionUpdaterInterceptor : ActionUpdaterInterceptor {
  /**
   * Group and event are not used, so the result is exactly what original() returns.
   */
  override suspend fun expandActionGroup(group: ActionGroup, event: AnActionEvent, original: suspend () -> List<AnAction>): List<AnAction> {
    // The group's children come from the original expansion, run through the closure
    return ThinClientActionUpdaterInterceptorExpandActionGroupClosure3x1(original).invoke()
  }
}
