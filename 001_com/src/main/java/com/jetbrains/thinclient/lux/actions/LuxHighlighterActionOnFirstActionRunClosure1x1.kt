package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

/** A Lux component added after the action's first run gets the action's current highlighting. */
internal class LuxHighlighterActionOnFirstActionRunClosure1x1(private val action: LuxHighlighterAction) : (LuxFrontendComponentHolder) -> Unit {
  override fun invoke(holder: LuxFrontendComponentHolder) {
    (LuxHighlighter.getForComponent(holder) ?: LuxHighlighter.installOn(holder)).setHighlighted(action.isHighlighted)
  }
}
