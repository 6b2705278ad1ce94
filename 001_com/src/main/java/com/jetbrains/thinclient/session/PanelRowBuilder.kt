/*
 * Adds one text-only row to a UI DSL panel when invoked.
 */
package com.jetbrains.thinclient.session

import com.intellij.ui.dsl.builder.Panel

private class PanelRowBuilder(private val rowLabel: String) : (Panel) -> Unit {
    fun buildRow(panel: Panel) {
        // resizableRow lets this row take extra vertical space.
        panel.row { text(rowLabel) }.resizableRow()
    }

    override operator fun invoke(panel: Panel) {
        buildRow(panel)
    }
}
