package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(
  private val starterBase: ThinClientStarterBase,
) : suspend (CoroutineScope) -> Unit {
  // Reapplies the default look and feel for the current UI mode and clears the pending store flag.
  override suspend fun invoke(scope: CoroutineScope) {
    ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
    starterBase.needsToStoreNewUiInStart = false
  }
}
