package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rdclient.protocol.showProtocolBasedDialog
import kotlinx.coroutines.CoroutineScope

/** Shows the adapter's panel and then opens its frame as a protocol-based dialog. */
internal class LuxFrontendFrameAdapterSetVisibleClosure(private val frame : LuxFrontendFrameAdapter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        frame.panel.isVisible = true
        showProtocolBasedDialog(frame.frame as DialogWrapper)
    }
}
