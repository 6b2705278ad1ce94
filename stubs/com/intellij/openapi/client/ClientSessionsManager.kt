// Stand-in for the IDE platform's ClientSessionsManager: the sessions registered with the application or a project, each until its disposable is disposed.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.Disposable
import java.util.concurrent.ConcurrentHashMap

class ClientSessionsManager {
  private val sessions = ConcurrentHashMap<ClientId, ClientSession>()

  fun registerSession(disposable: Disposable, session: ClientSession) {
    sessions[session.clientId] = session
    if (disposable is RegisteredSessionsOwner) {
      disposable.onDispose { sessions.remove(session.clientId, session) }
    }
  }

  fun getSession(clientId: ClientId): ClientSession? = sessions[clientId]

  // A disposable that can run actions when disposed (the nested disposables of lifetimes are such).
  interface RegisteredSessionsOwner {
    fun onDispose(action: () -> Unit)
  }

  fun getSessions(): List<ClientSession> = sessions.values.toList()
}
