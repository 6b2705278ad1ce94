/*
 * Runs once when a project starts up and sends the current usage-statistics consent to the
 * backend's synced settings model. It does nothing if the region is restricted or project sharing
 * is off for the project. The consent value is read here, and the send runs on the UI thread, tied
 * to the project's lifetime.
 */
package com.jetbrains.thinclient.settings

import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.connect.ProjectSharingGate

class ClientDataSharingInitialSync : ProjectActivity {
  override suspend fun execute(project: Project) {
    val isRegionRestricted = FrontendLocaleAndRegionExtListener.isRegionRestricted()
    val isProjectSharingEnabled = ProjectSharingGate.connectionManager.isProjectSharingEnabled(project)

    // The region is checked first, so in a restricted region the activity returns before consent
    // is read, even if sharing is enabled.
    val isAllowed = when {
      isRegionRestricted -> return
      isProjectSharingEnabled -> UsageStatisticsPersistenceComponent.getInstance().isAllowed
      else -> return  // Project sharing is not available: nothing to send
    }

    val scope = project.lifetime
    scope.launchOnUi {
      IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(isAllowed)
    }
  }
}
