/*
 * Looks up the default SSH private key path inside a coroutine and saves it in the dialog state's
 * connection parameters. When a key is found, its path also appears as placeholder text in the key
 * field.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.UiUtils
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.SshAgentUtil
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope

internal class SshAuthRequestDialogCreateAuthRequestPanelClosure1x1x2x1(
    private val authDialogState: AuthDialogState,
    private val keyTextField: Cell<TextFieldWithBrowseButton>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val path = SshAgentUtil.findDefaultSshPrivateKeyPath()
        // The result is stored even when it is null, so a failed lookup overwrites any earlier
        // autodetected path.
        authDialogState.connectionParams.autodetectedKeyPath = path

        // Show the detected key path as a hint in the empty key field
        path ?: return
        UiUtils.getEmptyText(keyTextField.component).setText(path)
    }
}
