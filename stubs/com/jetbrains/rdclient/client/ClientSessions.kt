// Stand-in for the rd client's session factories: the application session of a protocol client and its default-project session.
@file:JvmName("ClientSessionsKt")

package com.jetbrains.rdclient.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import kotlinx.coroutines.CoroutineScope

class ClientAppSessionImpl(override val clientId: ClientId, val application: ApplicationImpl, val protocol: Protocol) : ClientAppSession {
  @Volatile
  var componentsRegistered: Boolean = false
    private set

  override fun registerComponents() {
    componentsRegistered = true
  }

  override fun preloadServices(scope: CoroutineScope) {
  }

  internal val defaultProject: Project = DefaultProject()

  override fun toString(): String = "ClientAppSession($clientId, ${protocol.name})"
}

class ClientProjectSessionImpl(override val clientId: ClientId, override val project: Project, override val appSession: ClientAppSession) : ClientProjectSession

// The frontend's default project: a plain named project, one for each application session.
private class DefaultProject : Project {
  @Volatile
  private var disposed = false

  override fun getName(): String = "Default"

  override fun isDisposed(): Boolean = disposed

  override fun dispose() {
    disposed = true
  }

  override fun isDefault(): Boolean = true
}

fun createAppSession(clientId: ClientId, application: ApplicationImpl, protocol: Protocol): ClientAppSession =
  ClientAppSessionImpl(clientId, application, protocol)

fun createDefaultProjectSession(appSession: ClientAppSession): ClientProjectSession =
  ClientProjectSessionImpl(appSession.clientId, (appSession as ClientAppSessionImpl).defaultProject, appSession)
