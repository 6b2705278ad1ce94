/*
 * Shows the other-controller-connected dialog when invoked as a suspend function, passing it a
 * callback that terminates the captured connection loop.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

internal class LinkConnectionLoopHandleConnectionFailureClosure2(private val loop: LinkConnectionLoop) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    ControllerConnectionNotifications.showOtherControllerConnectedDialog {
      loop.terminate()
    }
  }
}
