package com.jetbrains.thinclient.connect.errors

import com.jetbrains.thinclient.connect.ErrorCode

/**
 * A connection failure that trying again does not mend: the connect loop hands it on at once.
 */
abstract class ConnectionException(errorCode: ErrorCode, message: String?) : RemoteDevFailure(errorCode, message)

/** The connection cannot be made (e.g. a link without host and port). */
class ConnectionFailedException(message: String) : ConnectionException(ErrorCode.CONNECTION_FAILED, message)

/** The connection was given up because what it leads to is gone. */
class ConnectionAbortedException : ConnectionException(ErrorCode.CONNECTION_FAILED, "The connection was aborted: the link no longer leads to a host")

/** No attempt connected. */
class ConnectionTimeoutException(val target: String, val attempts: Int) :
  ConnectionException(ErrorCode.CONNECTION_TIMEOUT, "Could not connect to $target in $attempts attempts")

/** The backend refused the client; [reason] is the backend's. */
class ConnectionRejectedException(val reason: String) : ConnectionException(ErrorCode.CONNECTION_REJECTED, "The host rejected the connection: $reason")
