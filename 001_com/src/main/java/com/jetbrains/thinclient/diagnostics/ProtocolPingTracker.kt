package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.thinclient.session.settings.ClientSettings
import java.util.concurrent.ConcurrentLinkedDeque
import javax.swing.SwingUtilities
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// Measures the protocol ping to the host.
internal class ProtocolPingTracker() {
  // The connection whose ping is tracked: its lifetime, diagnostics model and connected flag.
  var lifetime: Lifetime? = null
    private set
  var model: CodeWithMeDiagnosticsModel? = null
    private set
  var connected: IPropertyView<Boolean>? = null
    private set

  constructor(lifetime: Lifetime, model: CodeWithMeDiagnosticsModel, connected: IPropertyView<Boolean>) : this() {
    this.lifetime = lifetime
    this.model = model
    this.connected = connected
    start(lifetime)
  }

  // Milliseconds passed since the given System.nanoTime() value.
  fun elapsedMillis(startNanos: Long): Long = (System.nanoTime() - startNanos) / 1_000_000

  // Last round trip of the ping call in milliseconds (0 until the first answer), and of the same call counted until
  // the UI thread took its answer.
  val pingDirect: IProperty<Int> = Property(0)
  val pingUiThread: IProperty<Int> = Property(0)

  // The measured round trips: System.nanoTime() of the answer and milliseconds.
  private val samples = ConcurrentLinkedDeque<Pair<Long, Int>>()

  // Pings the host while the connection lives, every ClientSettings.pingInterval while it is connected.
  private fun start(lifetime: Lifetime) {
    current = this
    lifetime.onTermination { if (current === this) current = null }
    lifetime.launch {
      while (lifetime.isAlive) {
        if (connected?.value == true) {
          doPing(pingDirect)
          record(pingDirect.value)
          pingUiThread.set(pingUiThread())
        }
        delay(ClientSettings.instance.pingInterval().value())
      }
    }
  }

  // One ping call: the shown value rises while the call is pending and is set to the round trip once it answers.
  suspend fun doPing(pingProperty: IProperty<Int>) {
    val lifetime = lifetime ?: return
    val call = model?.ping ?: return
    coroutineScope {
      val startNanos = System.nanoTime()
      val updater = async(block = ProtocolPingTrackerDoPingUpdaterClosure3x1(lifetime, this@ProtocolPingTracker, startNanos, pingProperty))
      launch(block = ProtocolPingTrackerDoPingPingCallClosure3x1(call, updater, pingProperty, this@ProtocolPingTracker, startNanos))
    }
  }

  private suspend fun pingUiThread(): Int {
    val startNanos = System.nanoTime()
    model?.ping?.startSuspending(Unit)
    suspendCancellableCoroutine { continuation -> SwingUtilities.invokeLater { continuation.resume(Unit) } }
    return elapsedMillis(startNanos).toInt()
  }

  private fun record(pingMs: Int) {
    val now = System.nanoTime()
    samples.addLast(now to pingMs)
    while (samples.peekFirst()?.let { now - it.first > MAX_SAMPLE_AGE_NANOS } == true) samples.pollFirst()
  }

  // Average round trip of the answers within the last windowMillis, or null when there are none.
  fun averagePing(windowMillis: Long): Double? {
    val since = System.nanoTime() - windowMillis * 1_000_000
    return samples.filter { it.first >= since }.map { it.second }.takeIf { it.isNotEmpty() }?.average()
  }

  companion object {
    private const val MAX_SAMPLE_AGE_NANOS = 30_000_000_000L

    // The tracker of the live connection.
    @Volatile
    var current: ProtocolPingTracker? = null
      private set
  }
}
