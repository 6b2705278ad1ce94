/*
 * Reacts to user-list events by subscribing a TelephonyPropertiesObserver to each new user's
 * telephony property for the captured lifetime, skipping the local user.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.telephony.TelephonySession
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.codeWithMe.users.isMe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableList

internal class ThinClientTelephonyManagerMyListenerExtensionCreatedClosure3x2(
    private val userManager: UserManager,
    private val lifetime: Lifetime,
    private val telephonySession: TelephonySession
) : (IViewableList.Event<RdUserModel>) -> Unit {

    override fun invoke(it: IViewableList.Event<RdUserModel>) {
        // Remove events carry no new value, so they end here.
        val user = it.newValueOpt ?: return
        // Users with no properties get no subscription.
        val userProperties = userManager.getUserProperties(user) ?: return

        // Only other users' camera state is mirrored into the session
        if (!user.isMe()) {
            // The observer shares this lifetime, so both the advise and its flow stop together.
            userProperties.telephonyProperty.advise(lifetime, TelephonyPropertiesObserver(lifetime, telephonySession, user))
        }
    }
}
