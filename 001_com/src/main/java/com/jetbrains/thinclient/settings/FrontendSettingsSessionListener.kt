package com.jetbrains.thinclient.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.connection.ClientSessionListener

/**
 * Binds the frontend's settings storages (the application's and each project's) with the settings model of the session's backend.
 */
class FrontendSettingsSessionListener : ClientSessionListener {
  override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
    lifetime.launchBackground(FrontendSettingsSessionListenerAppSessionInitializedClosure(appSession))
  }

  override fun projectSessionInitialized(lifetime: Lifetime, projectSession: ClientProjectSession) {
    lifetime.launchBackground(FrontendSettingsSessionListenerProjectSessionInitializedClosure(projectSession))
  }
}
