/*
 * Copies the project's reader-mode flag into the frontend protocol session's doc-render model when
 * run as a coroutine body. It then registers a sync callback that asks the activity to update
 * reader-mode settings for this project and model.
 */
package com.jetbrains.thinclient.settings

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.docRenderModel
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import kotlinx.coroutines.CoroutineScope

internal class SettingsSynchronizerActivityExecuteClosure2(private val project: Project, private val activity: SettingsSynchronizer.Activity) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val model = project.getFrontendProjectSession()
      .getProtocolModel()
      .docRenderModel
    // Sets the current value right away instead of waiting for the first sync callback to fire.
    model.readerModeEnabled.set(ReaderModeSettings.getInstance(project).enabled)
    SettingsSynchronizer.getInstance().onSync {
      activity.updateReaderModeSettings(project, model)
    }
  }
}
