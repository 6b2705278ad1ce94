/*
 * Captures a session and a fixed list of graphics device models, then pushes that list to the
 * session's updateGraphicsDevices signal whenever it is invoked.
 */
package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the given graphics devices to the remote control session.
 */
internal class UnattendedHostSessionUpdateGraphicsDevicesClosure(
  private val session: RemoteControlSession,
  private val devicesModel: List<RemoteGraphicsDeviceModel>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The list captured at construction is fired on every call, so invoking this again resends the
    // same devices.
    session.updateGraphicsDevices.fire(devicesModel)
  }
}
