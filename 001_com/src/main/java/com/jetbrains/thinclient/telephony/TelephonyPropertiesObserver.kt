/*
 * Reacts to a user's telephony properties by feeding each camera-enabled value into the session's
 * userEnabledCamera for the given lifetime, paired with that user through CameraEnabledMapper.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.TelephonyProperties
import com.jetbrains.rd.platform.codeWithMe.telephony.TelephonySession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.flowInto

internal class TelephonyPropertiesObserver(
    private val lifetime: Lifetime,
    private val telephonySession: TelephonySession,
    private val user: RdUserModel
) : (TelephonyProperties?) -> Unit {
    override fun invoke(properties: TelephonyProperties?) {
        // Null properties or a null camera flag start no flow.
        properties?.isCameraEnabled?.flowInto(lifetime, telephonySession.userEnabledCamera, CameraEnabledMapper(user))
    }
}
