package com.jetbrains.thinclient.session

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.projectDataSharingModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

/** What the backend shares of a project with this client, as its project-sharing model says. */
object ProjectDataSharingPolicy {
  /** Whether the backend shares the project while guests wait in the lobby (false for a project without a backend session). */
  @JvmStatic
  fun supportsProjectShareDuringLobby(project: Project): Boolean =
    runCatching { project.frontendProjectSession.protocolModel }.getOrNull()?.projectDataSharingModel?.projectShareDuringLobby?.value ?: false
}
