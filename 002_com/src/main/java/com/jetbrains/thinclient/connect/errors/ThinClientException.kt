package com.jetbrains.thinclient.connect.errors

import com.jetbrains.thinclient.connect.ErrorCode

/**
 * A failure of one connection attempt; the connect loop tries again.
 */
open class ThinClientException(message: String?) : RuntimeException(message) {
  // The failure as the remote side put it, for the user.
  fun remoteMessage(): String = message ?: javaClass.simpleName

  // Why the attempt failed, when the failure names it.
  var errorCode: ErrorCode? = null
    private set

  constructor(errorCode: ErrorCode) : this(errorCode.name) {
    this.errorCode = errorCode
  }

  // What went wrong, for the log and the user.
  open fun getDetails(): String = remoteMessage()
}

/** An established connection was lost. */
class ConnectionLostException(message: String?) : ThinClientException(message)
