/*
 * Wraps the right action toolbar as an active component, made transparent and borderless each time
 * it is requested.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.ui.ActiveComponent
import com.intellij.util.ui.JBUI
import javax.swing.JComponent

internal class UnattendedHostMenuLabelActionActionPerformedPopupClosure1x2(private val rightActionToolbar: ActionToolbar) : ActiveComponent.Adapter() {
  override fun getComponent(): JComponent {
    // The toolbar's own component is changed and then returned as the same object.
    return rightActionToolbar.component.also {
      it.isOpaque = false
      it.border = JBUI.Borders.empty()
    }
  }
}
