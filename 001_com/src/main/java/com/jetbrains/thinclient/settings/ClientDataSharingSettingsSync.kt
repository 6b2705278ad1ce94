/*
 * Listens for written data-sharing consent and sends the resulting usage-statistics permission to
 * the backend of each open swarm-mode project, so those backends follow the client's consent after
 * startup too.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.session.ProjectDataSharingPolicy

internal class ClientDataSharingSettingsSync : DataSharingSettingsChangeListener {

  private fun updateSendDataSettings() {
    // Read on the listener's thread; the sends themselves are deferred to the UI thread via
    // invokeLater.
    val sendAllowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed
    application.invokeLater {
      for (project in ProjectManagerEx.getInstanceEx().openProjects) {
        // Non-swarm projects are skipped, as in the startup sync.
        if (!ProjectDataSharingPolicy.isSwarmMode(project)) continue
        IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(sendAllowed)
      }
    }
  }


  override fun consentWritten() {
    updateSendDataSettings()
  }
}
