/*
 * Pairs a camera-enabled flag with the user captured at construction.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.codeWithMe.model.RdUserModel

internal class CameraEnabledMapper(private val user: RdUserModel) : (Boolean) -> Pair<Boolean, RdUserModel> {
    override fun invoke(it: Boolean): Pair<Boolean, RdUserModel> = it to user
}
