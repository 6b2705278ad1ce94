package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.Service
import com.jetbrains.rd.ide.model.SettingsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The frontend's settings storage of the application or of a project: when the backend asks, the settings of its component
 * manager are saved, and the backend is told whether they were.
 */
@Service(Service.Level.APP, Service.Level.PROJECT)
class FrontendSettingsStorageService(val componentManager: ComponentManager) {
  fun bindWithModel(model: SettingsModel) {
    model.saveSettings.setSuspend { _, _ -> withContext(Dispatchers.Default, FrontendSettingsStorageServiceBindWithModelClosure2(this)) }
  }
}
