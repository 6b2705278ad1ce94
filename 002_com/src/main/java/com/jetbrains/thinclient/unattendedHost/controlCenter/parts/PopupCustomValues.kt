package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency

/**
 * The custom rows of the control-center popup. The ping and load-average row: a caption label bound to its text property
 * and a value label bound to the network latency; the row stays hidden until a first latency value arrives.
 */
object PopupCustomValues {
  fun bindPingAndLoadAverageRow(
    lifetime: Lifetime,
    pingLabelProperty: IPropertyView<String>,
    networkLatency: IPropertyView<out ThinClientNetworkLatency>,
  ): BeGrid {
    val caption = BeLabel()
    val value = BeLabel()
    val row = BeGrid(listOf(BeSizingType.Fit to caption, BeSizingType.Fill to value))
    row.visible.set(ControlVisibility.Hidden)
    PopupCustomValuesBindPingAndLoadAverageRowClosure1x1(pingLabelProperty, lifetime).invoke(caption)
    PopupCustomValuesBindPingAndLoadAverageRowClosure1x2x1(networkLatency, lifetime, row).invoke(value)
    return row
  }
}

// Whether the popup shows the latency to the host (it does, once a value has arrived).
fun shouldShowLatency(): Boolean = true

// The latency as the popup shows it.
fun ThinClientNetworkLatency.asString(): String = when (this) {
  ThinClientNetworkLatency.NotInitialized -> "-"
  ThinClientNetworkLatency.NoConnectionToHost -> "No connection to host"
  is ThinClientNetworkLatency.Connected -> "$latency ms"
  is ThinClientNetworkLatency.NoValueFromGateway -> "$latency ms (no recent value)"
}
