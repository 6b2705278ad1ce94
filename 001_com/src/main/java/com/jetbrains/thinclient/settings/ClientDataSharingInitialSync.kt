/*
 * At project startup, sends whether usage-statistics sharing is allowed to the backend's synced
 * settings, only for projects in swarm mode.
 */
package com.jetbrains.thinclient.settings

import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.session.ProjectDataSharingPolicy

class ClientDataSharingInitialSync : ProjectActivity {
  override suspend fun execute(project: Project) {
    if (!ProjectDataSharingPolicy.isSwarmMode(project)) return

    // Read once, before switching threads.
    val sendAllowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed
    // The send runs on the UI thread and is tied to the project's lifetime.
    project.lifetime.launchOnUi {
      IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(sendAllowed)
    }
  }
}
