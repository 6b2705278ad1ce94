/*
 * Places the event list in a scrollable cell that fills the row, and lets both its column and its
 * row take extra space on resize.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Row
import com.jetbrains.rd.ide.model.LxEvent

class LuxInspectorDialogCreateEventsListPanelClosure1x1(val eventsList: JBList<LxEvent>) : (Row) -> Unit {
  override fun invoke(panelRow: Row) {
    panelRow.scrollCell(eventsList).align(Align.FILL).resizableColumn()
    panelRow.resizableRow()
  }
}
