// Stand-in for the rd client's AppLevelIdeBackend: maps a frontend action id to the id of the backend action it stands for (the same id).
package com.jetbrains.rdclient.services

class AppLevelIdeBackend {
  fun getBackendActionId(frontendActionId: String): String? = frontendActionId

  companion object {
    private val instance = AppLevelIdeBackend()

    @JvmStatic
    fun getInstance(): AppLevelIdeBackend = instance
  }
}
