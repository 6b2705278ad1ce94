/*
 * Starts each SessionCustomizer extension as a child coroutine of the given scope, then suspends
 * in collectConnectionInfo on the flow. The Nothing return type means invoke ends only by
 * exception or cancellation.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.session.ConnectionInfo
import com.jetbrains.thinclient.session.ConnectionListener
import com.jetbrains.thinclient.session.termination.SessionCustomizer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Starts every registered customizer, then keeps collecting connection info.
 */
internal class CustomizerLaunchLambda(

    private val connection: ThinClientConnection,
    private val flow: StateFlow<ConnectionInfo>,
    private val listener: ConnectionListener

) {

    suspend operator fun invoke(scope: CoroutineScope): Nothing {

        for (customizer in SessionCustomizer.EP_NAME.extensionList) {
            // UNDISPATCHED runs each customizer at once, up to its first suspension, before
            // connection info collection begins.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                customizer.customize(this)
            }
        }

        connection.collectConnectionInfo(flow, listener)
    }
}
