package com.jetbrains.thinclient.connect.errors

import com.jetbrains.thinclient.connect.ErrorCode

/**
 * A failure that ends the client: [errorCode] is the exit code's reason; the message is shown to the user.
 */
abstract class RemoteDevFailure(val errorCode: ErrorCode, message: String?) : Exception(message) {
  open fun getBundleMessage(): String = message ?: errorCode.name
}
