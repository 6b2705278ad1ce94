package com.jetbrains.thinclient.services

import com.jetbrains.codeWithMe.model.clientPermissionsModel
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

/**
 * What the backend lets this client do: write to the project, run and debug; nothing while not connected
 */
class ThinClientPermissionHost private constructor() {
  fun hasWriteAccess(): Boolean = getFrontendAppSessionOrNull()?.protocol?.clientPermissionsModel?.writeAccess?.value ?: false

  fun hasRunAccess(): Boolean = getFrontendAppSessionOrNull()?.protocol?.clientPermissionsModel?.runAccess?.value ?: false

  companion object {
    private val instance = ThinClientPermissionHost()

    @JvmStatic
    fun getInstance(): ThinClientPermissionHost = instance
  }
}
