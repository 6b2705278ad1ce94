// Stand-in for the rd client's session factories: the application session of a protocol client and its default-project session.
@file:JvmName("ClientSessionsKt")

package com.jetbrains.rdclient.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ex.ProjectImpl
import com.jetbrains.rd.framework.Protocol
import kotlinx.coroutines.CoroutineScope

/**
 * Builds client sessions for a protocol client; here registerComponents only sets a flag and
 * preloadServices does nothing, where the platform's session registers and preloads its services.
 */
class ClientAppSessionImpl(override val clientId: ClientId, val application: ApplicationImpl, val protocol: Protocol) : ClientAppSession {
  @Volatile
  var componentsRegistered: Boolean = false
    private set

  override fun registerComponents() {
    componentsRegistered = true
  }

  override fun preloadServices(scope: CoroutineScope) {
  }

  override fun toString(): String = "ClientAppSession($clientId, ${protocol.name})"
}

class ClientProjectSessionImpl(override val clientId: ClientId, override val project: Project, override val appSession: ClientAppSession) : ClientProjectSession

// The frontend's default project: a plain named project, the template of new ones.
private class DefaultProject : ProjectImpl("Default") {
  override fun isDefault(): Boolean = true
}

private val defaultProject: Project by lazy { DefaultProject() }

fun createAppSession(clientId: ClientId, application: ApplicationImpl, protocol: Protocol): ClientAppSession =
  ClientAppSessionImpl(clientId, application, protocol)

fun createDefaultProjectSession(appSession: ClientAppSession): ClientProjectSession =
  ClientProjectSessionImpl(appSession.clientId, defaultProject, appSession)
