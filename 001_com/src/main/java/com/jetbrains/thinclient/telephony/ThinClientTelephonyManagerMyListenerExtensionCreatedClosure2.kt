/*
 * Ends the manager's current telephony session when invoked; it takes no arguments and returns
 * nothing.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.rd.platform.codeWithMe.telephony.TelephonyManager

internal class ThinClientTelephonyManagerMyListenerExtensionCreatedClosure2(private val manager: TelephonyManager) : () -> Unit {
    override fun invoke() {
        manager.terminateSession()
    }
}
