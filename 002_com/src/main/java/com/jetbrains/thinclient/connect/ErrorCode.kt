package com.jetbrains.thinclient.connect

import org.jetbrains.annotations.ApiStatus

/**
 * Why the client's connection ended; the code is the process exit code of a terminated client.
 */
@ApiStatus.Internal
enum class ErrorCode(private val exitCode: Int) {
  UNEXPECTED_ERROR(1),
  USER_CANCELED(2),
  CLIENT_DISCONNECTED(3),
  TWO_CLIENTS_DIFFERENT_NEW_UI(4),
  LAUNCHED_IN_OTHER_PROCESS(5),
  CONNECTION_FAILED(6),
  CONNECTION_TIMEOUT(7),
  CONNECTION_REJECTED(8),
  CONNECTION_PROBLEM(9);

  fun exitCode(): Int = exitCode

  // The termination reason of a connection ended for this cause: its exit code.
  fun terminationReason(): Int = exitCode
}
