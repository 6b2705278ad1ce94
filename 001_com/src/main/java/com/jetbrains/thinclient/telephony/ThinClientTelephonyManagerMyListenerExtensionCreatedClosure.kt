/*
 * Starts a telephony session on the manager each time it is invoked, tied to the lifetime passed
 * in.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.rd.platform.codeWithMe.telephony.TelephonyManager
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientTelephonyManagerMyListenerExtensionCreatedClosure(private val manager: TelephonyManager) : (Lifetime) -> Unit {
    override fun invoke(telephonyLifetime: Lifetime) {
        manager.createSession(telephonyLifetime)
    }
}
