/*
 * Binds the application-level FrontendSettingsStorageService to the settings model of this app
 * session's protocol. The class is itself a suspending function over a coroutine scope, so callers
 * run it by invoking the instance.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rdclient.client.protocol
import kotlinx.coroutines.CoroutineScope

/**
 * Called on app session initialized to bind settings with model in frontend
 */
internal class FrontendSettingsSessionListenerAppSessionInitializedClosure(private val session: ClientAppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The storage service is looked up on the application rather than a project, while the model
    // comes from this particular session's protocol.
    application.service<FrontendSettingsStorageService>().bindWithModel(session.protocol.settingsModel)
  }
}
