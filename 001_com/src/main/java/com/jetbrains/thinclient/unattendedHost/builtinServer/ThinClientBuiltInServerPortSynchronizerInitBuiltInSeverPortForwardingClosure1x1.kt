/*
 * Wraps the synchronizer's port forwarding as a function of a lifetime and a remote-control
 * session.
 */
package com.jetbrains.thinclient.unattendedHost.builtinServer

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientBuiltInServerPortSynchronizerInitBuiltInSeverPortForwardingClosure1x1(
  private val synchronizer: ThinClientBuiltInServerPortSynchronizer
) : (Lifetime, RemoteControlSession) -> Unit {
  override fun invoke(lifetime: Lifetime, session: RemoteControlSession) {
    // Sets the session's client built-in server port at once and resets it to null when the given
    // lifetime terminates.
    synchronizer.forwardPort(lifetime, session)
  }
}
