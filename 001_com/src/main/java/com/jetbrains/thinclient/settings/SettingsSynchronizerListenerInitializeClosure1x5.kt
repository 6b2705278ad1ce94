package com.jetbrains.thinclient.settings

import com.jetbrains.rd.ide.model.SettingsModel

import kotlinx.coroutines.CoroutineScope

// Pushes the received settings model to the listener once the synchronizer allows it.
internal class SettingsSynchronizerListenerInitializeClosure1x5(
  private val instance: SettingsSynchronizer,
  private val listener: SettingsSynchronizer.Listener,
  private val settingsModel: SettingsModel
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    instance.onSync {
      listener.updateSettings(settingsModel)
    }
  }
}
