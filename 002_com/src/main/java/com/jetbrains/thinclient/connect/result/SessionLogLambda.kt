/*
 * Handles each client session by recording its connection id with the manager, then launching the
 * thin client around the registered session handler.
 */
package com.jetbrains.thinclient.connect.result

import com.jetbrains.thinclient.connect.ClientSession2
import com.jetbrains.thinclient.connect.SolutionRegistry
import com.jetbrains.thinclient.connect.ThinClientLauncher
import kotlinx.coroutines.CoroutineScope

internal class SessionLogLambda(val m: ConnectionManager) : suspend CoroutineScope.(ClientSession2) -> Unit {
  override suspend fun invoke(scope: CoroutineScope, session: ClientSession2) {
    // Tracking comes first, so the id is recorded before any launch work starts.
    m.track(session.connection().id())

    ThinClientLauncher.run(session) {
      SolutionRegistry.sessionHandler.run(session)
    }
  }

}
