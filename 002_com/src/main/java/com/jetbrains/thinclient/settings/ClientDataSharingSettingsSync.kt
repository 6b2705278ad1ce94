/*
 * Whenever data-sharing consent is written, pushes the new consent value to the backend of each
 * open project that has project sharing enabled. Consent is read on the calling thread, while the
 * region check and the per-project sends run later on the UI thread through invokeLater.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.connect.ProjectSharingGate

class ClientDataSharingSettingsSync : DataSharingSettingsChangeListener {
  private fun updateSendDataSettings() {
    val isAllowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed
    application.invokeLater {
      val isRegionRestricted = FrontendLocaleAndRegionExtListener.isRegionRestrictedNow()
      ProjectManagerEx.getInstanceEx().openProjects.forEach { project ->
        when {
          // A restricted region leaves the whole invokeLater block, so no project receives
          // anything.
          isRegionRestricted -> return@invokeLater
          // This return leaves only the current lambda, which skips this project and moves on to
          // the next one.
          !ProjectSharingGate.connectionManager.isProjectSharingEnabled(project) -> return@forEach
          else -> IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(isAllowed)
        }
      }
    }
  }

  override fun consentWritten() {
    updateSendDataSettings()
  }
}
