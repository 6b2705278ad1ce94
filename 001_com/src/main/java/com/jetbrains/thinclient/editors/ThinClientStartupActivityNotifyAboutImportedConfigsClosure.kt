/*
 * An action that opens the given config folder in the system file manager and then expires the
 * notification it was built with.
 */
package com.jetbrains.thinclient.editors

import com.intellij.ide.actions.RevealFileAction
import com.intellij.notification.Notification
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

import java.nio.file.Path

class ThinClientStartupActivityNotifyAboutImportedConfigsClosure(
    private val configFolderPath: Path,
    private val notification: Notification,
    text: String
) : AnAction(text) {
    override fun actionPerformed(e: AnActionEvent) {
        RevealFileAction.openFile(configFolderPath)
        // Expiring after the folder opens hides the notification, so it cannot be used again.
        notification.expire()
    }
}
