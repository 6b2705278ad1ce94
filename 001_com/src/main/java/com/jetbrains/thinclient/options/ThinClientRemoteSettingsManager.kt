package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rdclient.client.protocol
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** The host's Settings pages of an application session, as the host's settings model lists them. */
class ThinClientRemoteSettingsManager private constructor(private val appSession: ClientAppSession) {
  private val model
    get() = appSession.protocol.remoteSettingsModel

  /** Whether the host has sent its pages. */
  fun isRemoteSessionReadyForUse(project: Project?): Boolean = model.configurables.value != null

  fun getRemoteConfigurables(project: Project?): List<ThinClientRemoteConfigurable> =
    model.configurables.value.orEmpty().map { ThinClientRemoteConfigurable(it.id, it.displayName, it.parentId) }

  /** Ends the host's settings session that is not ready, so that the next Settings dialog starts a new one. */
  fun forceCloseCurrentRemoteSession(project: Project?) {
    model.closeSession.fire(Unit)
  }

  companion object {
    private val managers = WeakHashMap<ClientAppSession, WeakReference<ThinClientRemoteSettingsManager>>()

    @JvmStatic
    fun getInstance(appSession: ClientAppSession): ThinClientRemoteSettingsManager =
      synchronized(managers) {
        managers[appSession]?.get()
        ?: ThinClientRemoteSettingsManager(appSession).also { managers[appSession] = WeakReference(it) }
      }
  }
}
