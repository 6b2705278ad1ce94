/*
 * Shows a remote-dev error dialog carrying the captured throwable's remote message, passing it a
 * callback that terminates the connection loop.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connect.errors.ThinClientException
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

internal class LinkConnectionLoopHandleConnectionFailureClosure3(
  private val e: Throwable,
  private val loop: LinkConnectionLoop
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Precondition: e must be a ThinClientException, or this cast throws ClassCastException before
    // any dialog appears.
    ControllerConnectionNotifications
      .showRemoteDevErrorDialog(message = (e as ThinClientException).remoteMessage()) {
        loop.terminate()
      }
  }
}
