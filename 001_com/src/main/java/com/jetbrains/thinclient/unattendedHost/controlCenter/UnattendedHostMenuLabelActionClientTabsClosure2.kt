/*
 * Supplies the tab customizations registered under the ControlCenterSingleSideTabsCustomization
 * extension point, reading the list again on each call.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.rd.platform.codeWithMe.controlCenter.ControlCenterSingleSideTabsCustomization

internal object UnattendedHostMenuLabelActionClientTabsClosure2 : () -> List<ControlCenterSingleSideTabsCustomization> {
  override fun invoke(): List<ControlCenterSingleSideTabsCustomization> = ControlCenterSingleSideTabsCustomization.EP_NAME.extensionList
}
