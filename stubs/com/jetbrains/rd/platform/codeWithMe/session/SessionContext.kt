// Stand-in for the rd platform's SessionContext: the client session that the current call runs in, if any.
package com.jetbrains.rd.platform.codeWithMe.session

import com.intellij.openapi.client.ClientSession

class SessionContext {
  @Volatile
  private var currentSession: ClientSession? = null

  fun getCurrentSession(): ClientSession? = currentSession

  fun setCurrentSession(session: ClientSession?) {
    currentSession = session
  }

  companion object {
    private val instance = SessionContext()

    fun getInstance(): SessionContext = instance
  }
}
