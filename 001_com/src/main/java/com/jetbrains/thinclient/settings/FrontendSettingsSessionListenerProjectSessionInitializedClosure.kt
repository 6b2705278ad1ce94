/*
 * Binds a project's own FrontendSettingsStorageService to the settings model once a project
 * session starts. Like its app-session counterpart, it is a suspending function that callers
 * invoke with a coroutine scope.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rdclient.client.protocol
import kotlinx.coroutines.CoroutineScope

/**
 * Called on project session initialized to bind settings with model in frontend
 */
internal class FrontendSettingsSessionListenerProjectSessionInitializedClosure(private val session: ClientProjectSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The storage is the project-level service, but the settings model is reached through the
    // protocol of the session's owning app session.
    session.project.service<FrontendSettingsStorageService>().bindWithModel(session.appSession.protocol.settingsModel)
  }
}
