/*
 * Wraps a list of graphics device models in a suspend function that takes a coroutine scope;
 * invoking it stores that whole list in the session's graphicsDevices.
 */
package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import kotlinx.coroutines.CoroutineScope

internal class UnattendedHostSessionUpdateGraphicsDevicesClosure2(
  private val session: RemoteControlSession,
  private val devicesModel: List<RemoteGraphicsDeviceModel>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    session.graphicsDevices.set(devicesModel)
  }
}
