/*
 * Exception for the CONNECTION_PROBLEM error code whose message is the details text from the
 * caller, so getDetails and message return the same string.
 */
package com.jetbrains.thinclient.exception

import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.errors.ThinClientException

class ConnectionProblemException(
    private val details: String
) : ThinClientException(ErrorCode.CONNECTION_PROBLEM) {

    override fun getDetails(): String {
        return details
    }

    override val message: String
        get() = getDetails()
}
