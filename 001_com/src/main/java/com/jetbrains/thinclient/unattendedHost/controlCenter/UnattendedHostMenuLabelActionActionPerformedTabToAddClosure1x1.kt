package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.project.Project
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.codeWithMe.controlCenter.ControlCenterSingleSideTabsCustomization
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Creates the [BeControl] of a client tab, bound to the lifetime of the panel.
 */
internal class UnattendedHostMenuLabelActionActionPerformedTabToAddClosure1x1(
  private val tabInfo: ControlCenterSingleSideTabsCustomization,
  private val panelLifetime: LifetimeDefinition,
  private val project: Project
) : () -> BeControl {
  override fun invoke(): BeControl = tabInfo.getControl(panelLifetime, project)
}
