/*
 * Sends one ping call, waits for its answer, stops the interim updater, then stores the round trip
 * in milliseconds since startNanos into pingProperty.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.threading.SynchronousScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancelAndJoin

internal class ProtocolPingTrackerDoPingPingCallClosure3x1(
  private val call: RdCall<Unit, Unit>,
  private val updater: Deferred<Unit>,
  private val pingProperty: IProperty<Int>,
  private val tracker: ProtocolPingTracker,
  private val startNanos: Long
) : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope: CoroutineScope) {
    call.startSuspending(Unit, SynchronousScheduler)

    // The call has answered, so the interim updater is no longer needed
    updater.cancelAndJoin()
    // Set only after the updater has joined, so no later raise can overwrite this final value,
    // even when it is lower than what the updater showed.
    pingProperty.set(tracker.elapsedMillis(startNanos).toInt())
  }
}
