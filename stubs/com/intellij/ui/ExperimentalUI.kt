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

  /** Turns the New UI on or off for this run (the stand-in keeps no registry; a restart is not suggested here). */
  open fun setNewUIInternal(newUI: Boolean, suggestRestart: Boolean) {
    NewUiValue.overrideNewUiForOneRemDevSession(newUI)
    saveCurrentValueAndReapplyDefaultLaf()
  }
}
