// Stand-in for the IDE platform's ClientSessionsManager: the sessions registered with the application or a project, each until its disposable is disposed.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap

class ClientSessionsManager {
  private val sessions = ConcurrentHashMap<ClientId, ClientSession>()

  fun registerSession(disposable: Disposable, session: ClientSession) {
    sessions[session.clientId] = session
    Disposer.register(disposable) { sessions.remove(session.clientId, session) }
  }

  fun getSession(clientId: ClientId): ClientSession? = sessions[clientId]

  // The sessions registered now.
  fun getSessions(): List<ClientSession> = sessions.values.toList()
}
