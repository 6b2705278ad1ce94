/*
 * Hands a popup the action toolbar's component as its active component, without a background or
 * border of its own.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.ui.ActiveComponent
import com.intellij.util.ui.JBUI
import javax.swing.JComponent

class UnattendedHostMenuLabelActionActionPerformedPopupClosure1x2 internal constructor(private val rightActionToolbar: ActionToolbar) : ActiveComponent.Adapter() {
    override fun getComponent(): JComponent {
        // apply changes the returned component itself on each call.
        return rightActionToolbar.component.apply {
            isOpaque = false
            border = JBUI.Borders.empty()
        }
    }
}
