// Stand-in for the rd platform's SessionContext: the client session that the current call runs in, if any.
package com.jetbrains.rd.platform.codeWithMe.session

import com.intellij.openapi.client.ClientSession

class SessionContext {
  // The stand-in runs no call in a client session.
  fun getCurrentSession(): ClientSession? = null

  companion object {
    private val instance = SessionContext()

    fun getInstance(): SessionContext = instance
  }
}
