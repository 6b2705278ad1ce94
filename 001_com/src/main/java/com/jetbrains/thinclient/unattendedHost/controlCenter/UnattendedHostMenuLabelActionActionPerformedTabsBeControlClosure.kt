/*
 * A tab builder callback that adds nothing, so the built tabbed control starts empty.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.rd.ui.bedsl.dsl.TabBuilder

internal object UnattendedHostMenuLabelActionActionPerformedTabsBeControlClosure : (TabBuilder) -> Unit {
  override fun invoke(tabbedControl: TabBuilder) {
    // No tabs are added here
  }
}
