/*
 * Toggles one highlight flag and applies it to each component holder the client service lists,
 * installing a highlighter on any holder that lacks one. The first run also registers a component
 * listener bound to the service lifetime.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

internal class LuxHighlighterAction : AnAction() {
  internal var isHighlighted = false
  // Registers the component listener once, on the first action run
  private var onFirstActionRun: (() -> Unit)? = {
    LuxClientService.getInstance().addComponentListener(
      LuxClientService.getInstance().getLifetime(),
      LuxHighlighterActionOnFirstActionRunClosure1x1(this)
    )
  }

  override fun actionPerformed(e: AnActionEvent) {
    onFirstActionRun?.let { run ->
      run.invoke()
    }
    // The safe-call above skips a null lambda, so the listener is added once.
    onFirstActionRun = null
    // The flag starts false, so the first run turns highlighting on.
    isHighlighted = !isHighlighted
    LuxClientService.getInstance().viewAll { componentHolder: LuxFrontendComponentHolder ->
      (LuxHighlighter.getForComponent(componentHolder)
       ?: LuxHighlighter.installOn(componentHolder)).setHighlighted(isHighlighted)
    }
  }
}
