/*
 * Clears the model's guest user telephony properties by setting them to null when invoked.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.codeWithMe.model.TelephonyModel

internal class ThinClientTelephonyManagerMyListenerExtensionCreatedClosure3x1(private val model: TelephonyModel) : () -> Unit {
    override fun invoke() {
        model.guestUserTelephonyProperties.set(null)
    }
}
