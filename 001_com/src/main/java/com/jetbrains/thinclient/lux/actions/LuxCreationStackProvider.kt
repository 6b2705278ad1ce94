/*
 * Yields a holder's creation stack; the result is empty when highlighting is off, the holder is
 * null or it has none.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

object LuxCreationStackProvider : (LuxFrontendComponentHolder?) -> String {
  override fun invoke(p1: LuxFrontendComponentHolder?): String =
      if (!LuxHighlighter.isEnabled() || p1 == null) "" else p1.creationStack ?: ""
}
