package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.thinclient.session.settings.ClientSettings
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

  // Pings the host while the connection lives, every ClientSettings.pingInterval while it is connected.
  private fun start(lifetime: Lifetime) {
    lifetime.launch {
      while (lifetime.isAlive) {
        if (connected?.value == true) {
          doPing(pingDirect)
          pingUiThread.set(measureUiThreadPing())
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

  private suspend fun measureUiThreadPing(): Int {
    val startNanos = System.nanoTime()
    model?.ping?.startSuspending(Unit)
    suspendCancellableCoroutine { continuation -> SwingUtilities.invokeLater { continuation.resume(Unit) } }
    return elapsedMillis(startNanos).toInt()
  }
}
