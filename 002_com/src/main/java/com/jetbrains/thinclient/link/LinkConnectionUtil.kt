/*
 * Helpers over the shared ClientServices connection: reading its current state, terminating it
 * with the unexpected-error exit code, and classifying thrown errors.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.errors.RemoteDevFailure
import com.jetbrains.thinclient.connect.setup.ClientServices
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
object LinkConnectionUtil {
  suspend fun getConnectionState() : ConnectionStateKind? {
    return ClientServices.connection.connection().state().current()
  }

  suspend fun reportUnexpectedError(message: String) {
    // When the loop is skipped, the message is dropped and the state stays as it was.
    if (LinkConnectionLoop.isSkipped()) {
      return
    }

    ClientServices.connection.updateState(
      ConnectionStateKind.Terminated(
        ErrorCode.UNEXPECTED_ERROR.exitCode(),
        message
      )
    )
  }

  fun isUnableToConnectError(e: Throwable) : Boolean {
    // True for RemoteDevFailure or any subtype; any other throwable gives false.
    return e is RemoteDevFailure
  }
}
