/*
 * Called with the key text field, it switches the dialog to the key-path option by selecting that
 * radio button.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.components.JBRadioButton
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.selected

internal class SshAuthRequestDialogCreateAuthRequestPanelKeyTextFieldClosure1x1x2x1(
    private val keyPathRadioButton: Cell<JBRadioButton>
) : (TextFieldWithBrowseButton) -> Unit {
    override fun invoke(it: TextFieldWithBrowseButton) {
        // The field argument is not read; only the radio button's selection changes.
        keyPathRadioButton.selected(true)
    }
}
