/*
 * Reports whether the inspector dialog currently has a selected component, and re-evaluates and
 * notifies the listener after every selection change.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class IsComponentSelectedPredicate(private val dialog: LuxInspectorDialog) : ComponentPredicate() {
  override fun addListener(listener: (Boolean) -> Unit) {
    dialog.selectedComponent.afterChange {
      listener(invoke())
    }
  }

  override fun invoke(): Boolean {
    return dialog.selectedComponent.get() != null
  }
}
