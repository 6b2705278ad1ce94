/*
 * Wraps a suspending supplier of actions as a function object whose invoke simply calls it and
 * returns its list.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnAction

internal class ThinClientActionUpdaterInterceptorExpandActionGroupClosure3x1(
  private val original: suspend () -> List<AnAction>
) : suspend () -> List<AnAction> {
  override suspend fun invoke(): List<AnAction> {
    return original()
  }
}
