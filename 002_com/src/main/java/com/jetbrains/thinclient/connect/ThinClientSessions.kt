package com.jetbrains.thinclient.connect

import com.jetbrains.rd.platform.codeWithMe.f.U.SessionRegistry

/**
 * The client's transports and sessions to the backend, one per client id.
 */
internal class ThinClientSessions private constructor() {
  private val registry = SessionRegistry()

  fun registry(): SessionRegistry = registry

  companion object {
    private val instance = ThinClientSessions()

    @JvmStatic
    fun getInstance(): ThinClientSessions = instance
  }
}
