package com.jetbrains.thinclient.exception

import com.jetbrains.thinclient.session.ErrorCode

class ConnectionProblemException(
    private val details: String
) : ThinClientException(ErrorCode.CONNECTION_PROBLEM) {

    override fun getDetails(): String {
        return details
    }

    override val message: String
        get() = getDetails()
}
