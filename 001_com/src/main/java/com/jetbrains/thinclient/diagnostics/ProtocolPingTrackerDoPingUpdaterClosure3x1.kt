/*
 * Runs while a ping call is pending, waking at the configured interval and raising pingProperty to
 * the time elapsed since startNanos, so a slow reply shows a growing ping; it stops when the
 * lifetime ends or its coroutine is cancelled.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.thinclient.session.settings.ClientSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ProtocolPingTrackerDoPingUpdaterClosure3x1(
  private val lifetime: Lifetime,
  private val tracker: ProtocolPingTracker,
  private val startNanos: Long,
  private val pingProperty: IProperty<Int>
) : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope: CoroutineScope) {
    // Periodically raises the shown ping while the call is still pending
    while (lifetime.isAlive && scope.isActive) {
      // The interval is read from settings on each pass, so a change applies from the next wait.
      delay(ClientSettings.instance.pingUpdateInterval().value())
      update()
    }
  }

  private fun update() {
    val pingMs = tracker.elapsedMillis(startNanos).toInt()
    // Only raises the value: with 120 shown and 80 ms elapsed, nothing changes.
    if (pingMs > pingProperty.value) {
      pingProperty.set(pingMs)
    }
  }
}
