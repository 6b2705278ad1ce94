// Stand-in for the IDE platform's ExperimentalUI: whether the New UI is on for this run; the stand-in has no look and feel to reapply.
package com.intellij.ui

open class ExperimentalUI {
  open fun saveCurrentValueAndReapplyDefaultLaf() {
  }

  companion object {
    private val instance = ExperimentalUI()

    @JvmStatic
    fun getInstance(): ExperimentalUI = instance

    @JvmStatic
    fun isNewUI(): Boolean = NewUiValue.isEnabled()
  }

  /**
   * Turns the New UI on or off for this run; a registered JetBrains Client delegate decides how and when the change is applied
   * (the stand-in keeps no registry; a restart is not suggested here).
   */
  open fun setNewUIInternal(newUI: Boolean, suggestRestart: Boolean) {
    val apply: (Boolean) -> Unit = {
      NewUiValue.overrideNewUiForOneRemDevSession(it)
      saveCurrentValueAndReapplyDefaultLaf()
    }
    val delegate = JetBrainsClientDelegate.EP_NAME.extensionList.firstOrNull()
    if (delegate == null) apply(newUI) else delegate.changeUi(newUI, apply)
  }

  /** How the JetBrains Client applies a New UI change (registered at `com.intellij.experimentalUIJetBrainsClientDelegate`). */
  interface JetBrainsClientDelegate {
    fun changeUi(isEnabled: Boolean, updateLocally: (Boolean) -> Unit)

    companion object {
      @JvmField
      val EP_NAME: com.intellij.openapi.extensions.ExtensionPointName<JetBrainsClientDelegate> =
        com.intellij.openapi.extensions.ExtensionPointName("com.intellij.experimentalUIJetBrainsClientDelegate")
    }
  }
}
