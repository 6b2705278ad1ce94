/*
 * Tests a possibly null holder, and the test flips with the highlighter's global active state.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.holders.LuxFrontendPanelHolder

object LuxInspectorDialogCreateButtonsClosure1x3 : (LuxFrontendComponentHolder?) -> Boolean {
    override fun invoke(holder: LuxFrontendComponentHolder?): Boolean {
        // The outcome depends on the highlighter's global state
        if (LuxHighlighter.isActive()) {
            // When the highlighter is active, any non-null holder passes unless it is a panel
            // holder.
            return holder != null && holder !is LuxFrontendPanelHolder
        } else {
            // When it is inactive, only panel holders pass; null fails because an is-check on null
            // is false.
            return holder is LuxFrontendPanelHolder
        }
    }
}
