/*
 * Fills a row with the list in a scrolling cell that spans a resizable column, and lets the row
 * take extra vertical space.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Row

class LuxInspectorDialogCreateCommandsPanelClosure1x1(private val list: JBList<String>) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.scrollCell(list)
            .resizableColumn()
            .align(Align.FILL)
        row.resizableRow()
    }
}
