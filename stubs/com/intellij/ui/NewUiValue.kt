// Stand-in for the IDE platform's NewUiValue: the New UI setting, which a remote-development session may override for its run.
package com.intellij.ui

object NewUiValue {
  @Volatile
  private var enabled = true

  @JvmStatic
  fun isEnabled(): Boolean = enabled

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(newUi: Boolean) {
    enabled = newUi
  }
}
