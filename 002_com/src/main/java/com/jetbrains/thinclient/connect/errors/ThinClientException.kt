package com.jetbrains.thinclient.connect.errors

/**
 * A failure of one connection attempt; the connect loop tries again.
 */
open class ThinClientException(message: String?) : RuntimeException(message) {
  // The failure as the remote side put it, for the user.
  fun remoteMessage(): String = message ?: javaClass.simpleName
}

/** An established connection was lost. */
class ConnectionLostException(message: String?) : ThinClientException(message)
