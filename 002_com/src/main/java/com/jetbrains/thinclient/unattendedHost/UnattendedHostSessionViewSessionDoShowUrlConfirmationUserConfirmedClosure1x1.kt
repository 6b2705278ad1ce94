/*
 * Supplies the "do not ask again" option for a URL confirmation dialog. Its label is a bundle
 * message formatted with the domain, and ticking it records that domain through
 * TrustedDomainsSettings.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.ui.DoNotAskOption
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings

class UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1 internal constructor(
  private val domain: String?,
  private val trustedDomainsSettings: TrustedDomainsSettings,
) : DoNotAskOption.Adapter() {

  override fun getDoNotShowMessage(): String {
    val messageKey = "unattended.host.url.confirmation.do.not.ask"
    return PlatformFrontendSplitBundle.message(messageKey, domain)
  }

  override fun rememberChoice(isSelected: Boolean, exitCode: Int) {
    // Only a ticked checkbox is remembered, and the dialog's exit code plays no part, so an
    // unticked box leaves the settings unchanged.
    if (!isSelected) return

    // The domain the user chose not to be asked about again becomes trusted
    trustedDomainsSettings.makeTrusted(domain!!)
  }

}
