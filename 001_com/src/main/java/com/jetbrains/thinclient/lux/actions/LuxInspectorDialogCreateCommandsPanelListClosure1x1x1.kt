/*
 * Swaps the list's model whenever a holder is passed in, showing that holder's signal model only
 * while the highlighter is active.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel

class LuxInspectorDialogCreateCommandsPanelListClosure1x1x1(
    private val listBox: JBList<String>,
    private val dialog: LuxInspectorDialog,
) : (LuxFrontendComponentHolder?) -> Unit {
    override fun invoke(holder: LuxFrontendComponentHolder?) {
        if (LuxHighlighter.isActive() && holder != null) {
            listBox.model = dialog.signalModels[holder]
        } else {
            // If the highlighter is inactive or the holder is null, a fresh empty model clears the
            // list.
            listBox.model = DefaultListModel()
        }
    }
}
