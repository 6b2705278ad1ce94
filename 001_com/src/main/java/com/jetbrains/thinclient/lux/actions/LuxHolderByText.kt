/*
 * Maps text back to a holder for two-way binding, and always returns null.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

object LuxHolderByText : (String) -> LuxFrontendComponentHolder? {
  override fun invoke(p1: String): LuxFrontendComponentHolder? {
    return null
  }
}
