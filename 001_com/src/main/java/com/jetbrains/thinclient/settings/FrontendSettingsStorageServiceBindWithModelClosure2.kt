package com.jetbrains.thinclient.settings

import com.intellij.configurationStore.saveSettings
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.service
import com.intellij.xdebugger.settings.XDebuggerSettingsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Called on settings binding to save the settings of the storage's component manager
 */
internal class FrontendSettingsStorageServiceBindWithModelClosure2(private val storage: FrontendSettingsStorageService) : suspend (CoroutineScope) -> Boolean {
  override suspend fun invoke(scope: CoroutineScope): Boolean {
    if (storage.componentManager is Application) {
      storage.componentManager.service<XDebuggerSettingsManager>() // make sure the debugger settings service exists before saving
    }
    // force saving all settings
    return saveSettings(storage.componentManager, true)
  }
}
