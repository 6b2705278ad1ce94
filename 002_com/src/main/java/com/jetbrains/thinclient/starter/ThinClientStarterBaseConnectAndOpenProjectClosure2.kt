package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(
  private val starter: ThinClientStarterBase
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // store the current new UI value and restore the default look and feel
    ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
    starter.needsToStoreNewUiInStart = false
  }
}
