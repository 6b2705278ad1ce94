/*
 * Adapts a do-not-ask option so that, when the user ticks it, the chosen exit code is stored in
 * application properties under a key derived from the exit-customization model.
 */
package com.jetbrains.thinclient.unattendedHost.closeNotification

import com.intellij.ide.util.PropertiesComponent
import com.intellij.openapi.ui.DoNotAskOption
import com.jetbrains.rd.ide.model.GatewayExitCustomizationInfo

class UnattendedHostClientApplicationListenerShowDialogOrNotDoNotAskClosure internal constructor(private val model: GatewayExitCustomizationInfo) : DoNotAskOption.Adapter() {
  override fun rememberChoice(isSelected: Boolean, exitCode: Int) {
    // remember the chosen exit code under the model's key
    if (isSelected) {
      // The third argument is the default, so an exit code of 2 removes the stored entry rather
      // than writing it.
      PropertiesComponent.getInstance().setValue(keyPrefix + model.key, exitCode, 2)
    }
  }

  companion object {
    private const val keyPrefix = ""
  }
}
