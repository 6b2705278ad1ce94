/*
 * Application-wide service that holds one in-memory flag saying whether a restart dialog should be
 * shown when the UI changes; the flag starts as true.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.rd.platform.util.idea.LifetimedService

@Service(Service.Level.APP)
class RestartOnUiChangeManager : LifetimedService() {

  private var showRestartDialog = true

  fun getShowRestartDialogOption(): Boolean {
    return showRestartDialog
  }

  fun setShowRestartDialog(shouldRestart: Boolean) {
    showRestartDialog = shouldRestart
  }

  companion object {
    /**
     * Returns the single application-level instance.
     */
    fun getInstance(): RestartOnUiChangeManager = application.service<RestartOnUiChangeManager>()
  }
}
