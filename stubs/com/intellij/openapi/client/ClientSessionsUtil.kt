// Stand-in for the IDE platform's ClientSessionsUtil: the current client session of the application (the frontend's session with the backend once one is registered, else the local one).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineScope

object ClientSessionsUtil {
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession =
    application.service<ClientSessionsManager>().getSessions().filterIsInstance<ClientAppSession>().lastOrNull() ?: LocalAppSession
}

// The local session: the application's own, with no backend.
object LocalAppSession : ClientAppSession {
  override val clientId: ClientId = ClientId("Host")

  override fun registerComponents() {
  }

  override fun preloadServices(scope: CoroutineScope) {
  }

  override fun toString(): String = "ClientAppSession(local)"
}
