/*
 * Passes map change events on to the handler only when their key equals the stored client, handing
 * over the entry's new value, which may be null.
 */
package com.jetbrains.thinclient.toolWindow.generic

import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.util.reactive.IViewableMap

internal class FrontendToolWindowHostAdviceClientLocationClosure2 (client: String, handler: (RdActiveToolWindow?) -> Unit)
        : (IViewableMap.Event<String, RdActiveToolWindow>) -> Unit {
    private val client = client

    private val handler = handler

    /**
     * The handler runs once for each matching event, whatever kind of change it was.
     */
    override fun invoke(event: IViewableMap.Event<String, RdActiveToolWindow>) {
        // Only events for the tracked client are forwarded
        val clientReportsAuthority = event.key == client
        if (!clientReportsAuthority) return
        this.handler(event.newValueOpt)
    }
}
