package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.getOrLogException

// Runs the action and logs any failure instead of propagating it.
internal class SettingsSynchronizerOnSyncClosure2x1(
  private val action: suspend () -> Unit
) : suspend () -> Unit {
  override suspend operator fun invoke() {
    runCatching {
      action()
    }.getOrLogException(SettingsSynchronizer.logger)
  }
}
