/*
 * Applied to a BeLabel, this subscribes to the network latency property for the given lifetime
 * and, on the EDT, writes each latency's string onto the label. The grid container is only ever
 * made visible here, never hidden, and only when shouldShowLatency() allows it and the latency is
 * not NotInitialized.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.openapi.application.runInEdt
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency

internal class PopupCustomValuesBindPingAndLoadAverageRowClosure1x2x1(
    private val networkLatency: IPropertyView<out ThinClientNetworkLatency>,
    private val lifetime: Lifetime,
    private val container: BeGrid,
) : (BeLabel) -> Unit {
    override fun invoke(label: BeLabel) {
        networkLatency.advise(lifetime) { latency ->
            runInEdt {
                val shouldShowPing = shouldShowLatency()
                // The container becomes visible once a real latency value has arrived
                if (shouldShowPing && latency !is ThinClientNetworkLatency.NotInitialized) {
                    container.visible.set(ControlVisibility.Visible)
                }
                // The label text is updated on every change, including NotInitialized values, even
                // while the container stays hidden.
                label.text.set(latency.asString())
            }
        }
    }
}
