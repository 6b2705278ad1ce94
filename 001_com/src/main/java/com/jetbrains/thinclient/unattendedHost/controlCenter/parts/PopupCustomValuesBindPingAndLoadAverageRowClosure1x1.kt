/*
 * Applied to a BeLabel, this subscribes to the ping text property for the given lifetime and
 * copies each value it receives onto the label's text.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.openapi.application.runInEdt
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

internal class PopupCustomValuesBindPingAndLoadAverageRowClosure1x1(
    private val pingLabelProperty: IPropertyView<String>,
    private val lifetime: Lifetime
) : (BeLabel) -> Unit {
    override fun invoke(label: BeLabel) {
        pingLabelProperty.advise(lifetime) {
            // The text is set on the EDT instead of inside the advise callback.
            runInEdt { label.text.set(it) }
        }
    }
}
