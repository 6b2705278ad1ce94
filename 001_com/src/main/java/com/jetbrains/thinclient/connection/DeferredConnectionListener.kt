/*
 * Turns the connection-established callback into a result that a coroutine can await through the
 * CompletableDeferred it is given.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.session.ConnectionListener
import com.jetbrains.thinclient.session.result.ConnectionResult

import kotlinx.coroutines.CompletableDeferred

class DeferredConnectionListener internal constructor(private val deferred: CompletableDeferred<ConnectionResult>) :
    ConnectionListener {

    override fun onConnectionEstablished() {
        // Only the first call completes the deferred; later calls leave that result in place.
        deferred.complete(ConnectionResult.connected())
    }

}
