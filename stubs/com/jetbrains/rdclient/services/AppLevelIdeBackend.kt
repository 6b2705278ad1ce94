// Stand-in for the rd client's AppLevelIdeBackend: maps a frontend action id to the id of the backend action it stands for (the same id unless registered otherwise).
package com.jetbrains.rdclient.services

import java.util.concurrent.ConcurrentHashMap

class AppLevelIdeBackend {
  private val backendActionIds = ConcurrentHashMap<String, String>()

  fun getBackendActionId(frontendActionId: String): String? = backendActionIds[frontendActionId] ?: frontendActionId

  fun registerBackendActionId(frontendActionId: String, backendActionId: String) {
    backendActionIds[frontendActionId] = backendActionId
  }

  companion object {
    private val instance = AppLevelIdeBackend()

    @JvmStatic
    fun getInstance(): AppLevelIdeBackend = instance
  }
}
