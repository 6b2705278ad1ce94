/*
 * Button action that disposes the selected holder's window; with no selection or no window it does
 * nothing.
 */
package com.jetbrains.thinclient.lux.actions

import java.awt.event.ActionEvent

class LuxInspectorDialogCreateButtonsClosure1x2(private val dialog: LuxInspectorDialog) : (ActionEvent) -> Unit {
    override fun invoke(event: ActionEvent) {
        val holder = dialog.selectedComponent.get() ?: return
        holder.window?.dispose()
    }
}
