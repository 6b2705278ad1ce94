package com.jetbrains.thinclient

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(private val starterBase: ThinClientStarterBase) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The default look and feel is only reapplied when the bundle yields a value
        val checkValue = CodeWithMeGuestBundle.checkValue()
        if (checkValue == null) {
            starterBase.needsToStoreNewUiInStart = false
            return
        }

        ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
        starterBase.needsToStoreNewUiInStart = false
    }
}
