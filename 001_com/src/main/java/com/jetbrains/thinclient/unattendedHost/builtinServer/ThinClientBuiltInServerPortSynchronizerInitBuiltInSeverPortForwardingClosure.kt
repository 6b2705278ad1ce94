/*
 * Waits for the first non-null session from the unattended host control host. It then watches that
 * session model's remoteControlSession for the given lifetime, handing each non-null value to a
 * handler built around the synchronizer.
 */
package com.jetbrains.thinclient.unattendedHost.builtinServer

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class ThinClientBuiltInServerPortSynchronizerInitBuiltInSeverPortForwardingClosure(
  private val lifetime: Lifetime,
  private val synchronizer: ThinClientBuiltInServerPortSynchronizer
) : suspend (CoroutineScope) -> Unit {

  /**
   * Suspends until a session appears; if the flow never yields one, the call never returns and no
   * view is set up.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    ThinClientUnattendedHostControlHost.getInstance()
      .sessionFlow
      .filterNotNull()
      .first()
      .model.remoteControlSession.viewNotNull(lifetime, ThinClientBuiltInServerPortSynchronizerInitBuiltInSeverPortForwardingClosure1x1(synchronizer))    // await the first session and view its model's session
  }
}
