/*
 * Builds a vertical grid with two rows: the header control on top and the tabbed control below.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.BeTabbedControl
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder

internal class UnattendedHostMenuLabelActionActionPerformedPanelControlClosure(private val header: BeControl, private val tabsBeControl: BeTabbedControl) : (VerticalGridBuilder) -> Unit {
  override fun invoke(verticalGrid: VerticalGridBuilder) {
    verticalGrid.row { header }
    // Fill sizing lets the tabs row take the remaining height, while the header row keeps the
    // default sizing.
    verticalGrid.row(BeSizingType.Fill) { tabsBeControl }
  }
}
