package com.jetbrains.thinclient.execution

import com.intellij.openapi.externalSystem.ExternalSystemManager
import com.intellij.openapi.externalSystem.model.ProjectSystemId
import com.intellij.openapi.project.Project

/**
 * The client's external system: the build tools run on the backend, the client keeps their settings under this system's id
 */
class ThinClientExternalSystemManager : ExternalSystemManager<ThinClientExternalSystemLocalSettings, ThinClientExternalSystemExecutionSettings> {
  override val systemId: ProjectSystemId get() = SYSTEM_ID

  override val localSettingsProvider: (Project) -> ThinClientExternalSystemLocalSettings = { project -> ThinClientExternalSystemLocalSettings(project) }

  override val executionSettingsProvider: (Project, String) -> ThinClientExternalSystemExecutionSettings = { _, _ -> ThinClientExternalSystemExecutionSettings() }

  companion object {
    @JvmField
    val SYSTEM_ID: ProjectSystemId = ProjectSystemId("THIN_CLIENT")
  }
}
