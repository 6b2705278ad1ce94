package com.jetbrains.thinclient.settings

import com.intellij.ide.RegionSettings
import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.util.application

/**
 * Watches the user's region: in a region where usage data may not be shared, the client's data-sharing consent is
 * not sent to the backend. A change of region sends the consent again under the new rule.
 */
class FrontendLocaleAndRegionExtListener : RegionSettings.RegionSettingsListener {
  override fun regionChanged() {
    application.messageBus.syncPublisher(DataSharingSettingsChangeListener.TOPIC).consentWritten()
  }

  companion object {
    private val restrictedRegions = setOf(RegionSettings.Region.CHINA)

    /** Whether the region chosen at start-up restricts data sharing (the activities that run on project open ask this). */
    fun isRegionRestricted(): Boolean = isRegionRestrictedNow()

    /** Whether the region chosen at this moment restricts data sharing. */
    fun isRegionRestrictedNow(): Boolean = RegionSettings.getRegion() in restrictedRegions
  }
}
