package com.jetbrains.thinclient.execution

import com.intellij.openapi.externalSystem.model.ProjectSystemId

/**
 * The external (build tool) system of the backend's projects, as the client knows it
 */
object ThinClientExternalSystemManager {
  @JvmField
  val SYSTEM_ID = ProjectSystemId("THIN_CLIENT", "Backend")
}
