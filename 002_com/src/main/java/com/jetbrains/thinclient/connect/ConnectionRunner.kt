/*
 * Runs a caller-supplied suspend block for a connection, first reporting success on the progress
 * window and cancelling the given job.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ConnectionRunner(
    private val window: ConnectionProgressWindow,
    private val job: Job,
    private val block: suspend CoroutineScope.(Connection) -> Unit
) {
    suspend fun CoroutineScope.run(session: Connection) {
        window.notifyConnectionEstablished()
        // The job is cancelled before the block starts, so any work it represents stops before
        // session handling begins.
        job.cancel()
        block(session)
    }
}
