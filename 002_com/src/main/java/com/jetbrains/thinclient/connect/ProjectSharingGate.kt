package com.jetbrains.thinclient.connect

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rdclient.services.IdeBackend

/** Whether the backend shares its project with this client: the data-sharing consent goes only to a backend that does. */
internal object ProjectSharingGate {
  val connectionManager: ProjectSharingState = ProjectSharingState()

  class ProjectSharingState {
    fun isProjectSharingEnabled(project: Project): Boolean =
      IdeBackend.getInstance(project).protocol.syncedSettingsModel.projectSharingEnabled.value
  }
}
