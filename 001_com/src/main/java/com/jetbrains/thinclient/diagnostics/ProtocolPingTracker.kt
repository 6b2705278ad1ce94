package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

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
  }

  // Milliseconds passed since the given System.nanoTime() value.
  fun elapsedMillis(startNanos: Long): Long = (System.nanoTime() - startNanos) / 1_000_000
}
