/*
 * Defines how a thin client connects: a suspending connect call to a URI, bound to a parent
 * lifetime, plus optional client download details.
 */
package com.jetbrains.thinclient.connect

import com.intellij.remoteDev.connection.JetBrainsClientDownloadInfo
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI

public interface ClientConnector {
    /**
     * Both the progress window and the result are nullable, so callers must handle a null
     * ConnectionResult.
     */
    public suspend fun connect(
        url: URI,
        parentLifetime: Lifetime,
        progressWindow: ConnectionProgressWindow?,
    ): ConnectionResult?

    public fun getDownloadInfo(): JetBrainsClientDownloadInfo?
}
