/*
 * Adds a ten-row text area bound to the dialog's selected component, showing the holder's creation
 * stack through the stack provider and the text-to-holder mapping.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.util.transform
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.rows

class LuxInspectorDialogCreateSourceStackPanelClosure1x1(val dialog: LuxInspectorDialog) : (Row) -> Unit {
  override fun invoke(panelRow: Row) {
    val component = panelRow.textArea()
        .bindText(dialog.selectedComponent.transform(LuxCreationStackProvider, LuxHolderByText))
        .align(Align.FILL)
        .rows(10)
        .component
    // The area is read-only, and resizableRow lets it grow vertically with the dialog.
    component.isEditable = false
    panelRow.resizableRow()
  }
}
